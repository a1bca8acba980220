/*
 * Dagger factory for CurrentlySubjectLearningHelper; get() and create() both build a new one per
 * call, so no instance is shared between injections.
 */
package app.helper;

public final class LessonViewModelProvider implements dagger.internal.Factory<CurrentlySubjectLearningHelper> {
    public LessonViewModelProvider() {
    }

    public static LessonViewModelProvider instance() {
        return LessonViewModelProvider.InstanceHolder.instance();
    }

    public static CurrentlySubjectLearningHelper create() {
        return new CurrentlySubjectLearningHelper();
    }

    @Override
    public CurrentlySubjectLearningHelper get() {
        return LessonViewModelProvider.create();
    }

    /**
     * The factory itself is a lazy singleton: INSTANCE is set up once, on the first instance()
     * call.
     */
    private abstract static class InstanceHolder {
        private static final LessonViewModelProvider INSTANCE = new LessonViewModelProvider();

        static LessonViewModelProvider instance() {
            return LessonViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
