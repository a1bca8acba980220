/*
 * Factory for DeletionDialogType through the Sf.c_2 interface: get() calls create(), so every call
 * returns a new DeletionDialogType and nothing is cached.
 */
package app.helper;

public final class SettingsViewModelProvider implements Sf.c_2 {
    public SettingsViewModelProvider() {
    }

    public static SettingsViewModelProvider instance() {
        return SettingsViewModelProvider.InstanceHolder.instance();
    }

    public static DeletionDialogType create() {
        return new DeletionDialogType();
    }

    @Override
    public DeletionDialogType get() {
        return SettingsViewModelProvider.create();
    }

    /**
     * Holder idiom: INSTANCE is built once, when instance() first loads this class.
     */
    private abstract static class InstanceHolder {
        private static final SettingsViewModelProvider INSTANCE = new SettingsViewModelProvider();

        static SettingsViewModelProvider instance() {
            return SettingsViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
