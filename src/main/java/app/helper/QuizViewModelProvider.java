/*
 * Dagger factory producing LessonViewModel: get() defers to create(), which makes a new
 * LessonViewModel each time.
 */
package app.helper;

public final class QuizViewModelProvider implements dagger.internal.Factory<LessonViewModel> {
    public QuizViewModelProvider() {
    }

    public static QuizViewModelProvider instance() {
        return QuizViewModelProvider.InstanceHolder.instance();
    }

    public static LessonViewModel create() {
        return new LessonViewModel();
    }

    @Override
    public LessonViewModel get() {
        return QuizViewModelProvider.create();
    }

    /**
     * Holder idiom keeps one factory INSTANCE, created when instance() first loads this nested
     * class, with JVM class initialization guarding against double creation.
     */
    private abstract static class InstanceHolder {
        private static final QuizViewModelProvider INSTANCE = new QuizViewModelProvider();

        static QuizViewModelProvider instance() {
            return QuizViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
