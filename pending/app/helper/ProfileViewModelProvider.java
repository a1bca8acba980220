/*
 * Factory for UserRepository through the Sf.c_2 interface: get() calls create(), so every call
 * returns a new UserRepository and nothing is cached.
 */
package app.helper;

public final class ProfileViewModelProvider implements Sf.c_2 {
    public ProfileViewModelProvider() {
    }

    public static ProfileViewModelProvider instance() {
        return ProfileViewModelProvider.InstanceHolder.instance();
    }

    public static UserRepository create() {
        return new UserRepository();
    }

    @Override
    public UserRepository get() {
        return ProfileViewModelProvider.create();
    }

    /**
     * Holder idiom: INSTANCE is built once, when instance() first loads this class.
     */
    private abstract static class InstanceHolder {
        private static final ProfileViewModelProvider INSTANCE = new ProfileViewModelProvider();

        static ProfileViewModelProvider instance() {
            return ProfileViewModelProvider.InstanceHolder.INSTANCE;
        }
    }
}
