/*
 * Dagger factory yielding CurrentlySubjectLearningHelper: get() calls create(), so each request
 * gets its own new helper and nothing is kept.
 */
package app.helper;

public final class RewardViewModelProvider implements dagger.internal.Factory<CurrentlySubjectLearningHelper> {
    public RewardViewModelProvider() {
    }

    public static RewardViewModelProvider instance() {
        return RewardViewModelProvider.InstanceHolder.instance();
    }

    public static CurrentlySubjectLearningHelper create() {
        return new CurrentlySubjectLearningHelper();
    }

    @Override
    public CurrentlySubjectLearningHelper get() {
        return RewardViewModelProvider.create();
    }

    /**
     * Lazy single factory instance: the holder class, and with it INSTANCE, is initialized on the
     * first instance() call.
     */
    private abstract static class InstanceHolder {
        private static final RewardViewModelProvider INSTANCE = new RewardViewModelProvider();

        static RewardViewModelProvider instance() {
            return InstanceHolder.INSTANCE;
        }
    }
}
