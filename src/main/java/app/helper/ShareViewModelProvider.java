/*
 * Dagger factory for ShareViewModel: get() goes through create(), returning a new ShareViewModel
 * each time rather than a shared one.
 */
package app.helper;

public final class ShareViewModelProvider implements dagger.internal.Factory<ShareViewModel> {
    public ShareViewModelProvider() {
    }

    public static ShareViewModelProvider instance() {
        return ShareViewModelProvider.InstanceHolder.instance();
    }

    public static ShareViewModel create() {
        return new ShareViewModel();
    }

    @Override
    public ShareViewModel get() {
        return ShareViewModelProvider.create();
    }

    /**
     * One factory INSTANCE, built lazily when instance() first initializes this holder class.
     */
    private abstract static class InstanceHolder {
        private static final ShareViewModelProvider INSTANCE = new ShareViewModelProvider();

        static ShareViewModelProvider instance() {
            return ShareViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
