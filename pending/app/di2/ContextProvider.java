package app.di2;

import app.network2.NetworkHelper;

import Sf.b_2;

import Sf.c_2;

public final class ContextProvider implements c_2 {
    private final AppModule module;

    public ContextProvider(AppModule module) {
        this.module = module;
    }

    public static ContextProvider create(AppModule module) {
        return new ContextProvider(module);
    }

    public static NetworkHelper context(AppModule instance) {
        // AppModule.context() is the source of the NetworkHelper returned here, and it is called
        // again on each get().
        return (NetworkHelper) b_2.d(instance.context());
    }

    @Override
    public NetworkHelper get() {
        return context(module);
    }
}
