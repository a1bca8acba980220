package app.di2;

import app.network.NoAuthApiService;
import auth.AuthHeaderInterceptor;

import app.provider.ValueProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class TwoArgProvider implements Factory {
    private final AppModule module;
    private final ValueProvider nameProvider;
    /**
     * Must yield an AuthHeaderInterceptor, the same type that ThreeArgProvider reads from its
     * firstProvider.
     */
    private final ValueProvider secondProvider;

    public TwoArgProvider(AppModule module, ValueProvider nameProvider, ValueProvider secondProvider) {
        this.module = module;
        this.nameProvider = nameProvider;
        this.secondProvider = secondProvider;
    }

    public static TwoArgProvider create(AppModule module, ValueProvider nameProvider, ValueProvider secondProvider) {
        return new TwoArgProvider(module, nameProvider, secondProvider);
    }

    public static NoAuthApiService provideNoAuthApiService(AppModule instance, String name, AuthHeaderInterceptor secondProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideNoAuthApiService(name, secondProvider));
    }

    @Override
    public NoAuthApiService get() {
        // Both values are fetched on every get(), name first. Unlike ThreeArgProvider, no
        // TokenRefreshInterceptor is passed.
        return provideNoAuthApiService(module, (String) nameProvider.get(), (AuthHeaderInterceptor) secondProvider.get());
    }
}
