/*
 * Dagger factory whose get() returns a ResultViewModel from create(), new on every call, so
 * callers never receive the same object twice.
 */
package app.helper;

public final class StreakViewModelProvider implements dagger.internal.Factory<ResultViewModel> {
    public StreakViewModelProvider() {
    }

    public static StreakViewModelProvider instance() {
        return StreakViewModelProvider.InstanceHolder.instance();
    }

    public static ResultViewModel create() {
        return new ResultViewModel();
    }

    @Override
    public ResultViewModel get() {
        return StreakViewModelProvider.create();
    }

    /**
     * INSTANCE is made once, on the first instance() call, through this holder's class
     * initialization.
     */
    private abstract static class InstanceHolder {
        private static final StreakViewModelProvider INSTANCE = new StreakViewModelProvider();

        static StreakViewModelProvider instance() {
            return StreakViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
