/*
 * Dagger factory for DistinctLiveData; every get() goes through create() and returns a fresh
 * DistinctLiveData, so two injected copies are separate objects.
 */
package app.helper;

public final class ProgressViewModelProvider implements dagger.internal.Factory<DistinctLiveData> {
    public ProgressViewModelProvider() {
    }

    public static ProgressViewModelProvider instance() {
        return ProgressViewModelProvider.InstanceHolder.instance();
    }

    public static DistinctLiveData create() {
        return new DistinctLiveData();
    }

    @Override
    public DistinctLiveData get() {
        return ProgressViewModelProvider.create();
    }

    /**
     * INSTANCE is built lazily, once, when instance() first causes this holder class to
     * initialize.
     */
    private abstract static class InstanceHolder {
        private static final ProgressViewModelProvider INSTANCE = new ProgressViewModelProvider();

        static ProgressViewModelProvider instance() {
            return ProgressViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
