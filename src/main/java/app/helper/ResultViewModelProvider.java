/*
 * Dagger factory for UserStarsState; get() returns create(), a new UserStarsState on each call, so
 * no state carries over between requests.
 */
package app.helper;

public final class ResultViewModelProvider implements dagger.internal.Factory<UserStarsState> {
    public ResultViewModelProvider() {
    }

    public static ResultViewModelProvider instance() {
        return ResultViewModelProvider.InstanceHolder.instance();
    }

    public static UserStarsState create() {
        return new UserStarsState();
    }

    @Override
    public UserStarsState get() {
        return ResultViewModelProvider.create();
    }

    /**
     * INSTANCE is created once and lazily, the first time instance() reaches this holder.
     */
    private abstract static class InstanceHolder {
        private static final ResultViewModelProvider INSTANCE = new ResultViewModelProvider();

        static ResultViewModelProvider instance() {
            return ResultViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
