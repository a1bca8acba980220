/*
 * Dagger factory whose get() returns AppModule.context(), typed here as NetworkHelper, after
 * checkNotNullFromProvides rejects a null. It needs no input beyond the module, so create takes
 * only that.
 */
package app.di2;

import app.network2.NetworkHelper;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ContextProvider implements Factory {
    private final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    public static ContextProvider create(AppModule module) {
        return new ContextProvider(module);
    }

    public static NetworkHelper context(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.context());
    }

    @Override
    public NetworkHelper get() {
        return context(module);
    }
}
