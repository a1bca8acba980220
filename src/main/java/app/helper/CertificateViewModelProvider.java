/*
 * Dagger factory whose get() returns a StreakViewModel from create(), a new object on every call,
 * so two injections never share one.
 */
package app.helper;

public final class CertificateViewModelProvider implements dagger.internal.Factory<StreakViewModel> {
    public CertificateViewModelProvider() {
    }

    public static CertificateViewModelProvider instance() {
        return CertificateViewModelProvider.InstanceHolder.instance();
    }

    public static StreakViewModel create() {
        return new StreakViewModel();
    }

    @Override
    public StreakViewModel get() {
        return CertificateViewModelProvider.create();
    }

    /**
     * Holder idiom: the single factory INSTANCE comes into being when instance() first initializes
     * this class.
     */
    private abstract static class InstanceHolder {
        private static final CertificateViewModelProvider INSTANCE = new CertificateViewModelProvider();

        static CertificateViewModelProvider instance() {
            return CertificateViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
