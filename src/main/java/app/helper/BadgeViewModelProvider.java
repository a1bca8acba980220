/*
 * Dagger factory for BadgeViewModel: get() delegates to create(), so each request yields a new
 * BadgeViewModel, never a shared one.
 */
package app.helper;

public final class BadgeViewModelProvider implements dagger.internal.Factory<BadgeViewModel> {
    public BadgeViewModelProvider() {
    }

    public static BadgeViewModelProvider instance() {
        return BadgeViewModelProvider.InstanceHolder.instance();
    }

    public static BadgeViewModel create() {
        return new BadgeViewModel();
    }

    @Override
    public BadgeViewModel get() {
        return BadgeViewModelProvider.create();
    }

    /**
     * INSTANCE is created lazily and once, when instance() first triggers this holder's class
     * initialization.
     */
    private abstract static class InstanceHolder {
        private static final BadgeViewModelProvider INSTANCE = new BadgeViewModelProvider();

        static BadgeViewModelProvider instance() {
            return BadgeViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
