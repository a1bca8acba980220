/*
 * Dagger factory for SessionViewModel; get() delegates to create(), so each call returns a newly
 * built SessionViewModel.
 */
package app.helper;

public final class SessionViewModelProvider implements dagger.internal.Factory<SessionViewModel> {
    public SessionViewModelProvider() {
    }

    public static SessionViewModelProvider instance() {
        return SessionViewModelProvider.InstanceHolder.instance();
    }

    public static SessionViewModel create() {
        return new SessionViewModel();
    }

    @Override
    public SessionViewModel get() {
        return SessionViewModelProvider.create();
    }

    /**
     * Holder idiom: INSTANCE exists once, created when instance() first touches this class, with
     * no explicit locking needed.
     */
    private abstract static class InstanceHolder {
        private static final SessionViewModelProvider INSTANCE = new SessionViewModelProvider();

        static SessionViewModelProvider instance() {
            return SessionViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
