package app.di2;

import com.google.firebase.remoteconfig.g_2;

import Sf.b_2;

import Sf.c_2;

public final class RemoteConfigProvider implements c_2 {
    /**
     * Held only so that get() can call back into it.
     */
    private final AppModule module;

    public RemoteConfigProvider(AppModule module) {
        this.module = module;
    }

    public static RemoteConfigProvider create(AppModule module) {
        return new RemoteConfigProvider(module);
    }

    public static g_2 remoteConfig(AppModule instance) {
        return (g_2) b_2.d(instance.provideRemoteConfig());
    }

    @Override
    public g_2 get() {
        return remoteConfig(module);
    }
}
