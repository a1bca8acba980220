/*
 * Dagger factory for FirebaseRemoteConfig: get() delegates to AppModule.provideRemoteConfig on
 * every call, passing the result through checkNotNullFromProvides. Nothing here caches, so whether
 * calls share one instance depends on what the module method returns.
 */
package app.di2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class RemoteConfigProvider implements Factory {
    private final AppModule module;

    public RemoteConfigProvider(AppModule module) {
        this.module = module;
    }

    public static RemoteConfigProvider create(AppModule module) {
        return new RemoteConfigProvider(module);
    }

    public static FirebaseRemoteConfig remoteConfig(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
    }

    @Override
    public FirebaseRemoteConfig get() {
        return remoteConfig(module);
    }
}
