/*
 * Adapts AppModule.provideNoAuthApiService to Dagger's Factory. create() or the constructor stores
 * the module and two untyped ValueProviders, and get() reads both and passes them to the static
 * provideNoAuthApiService. No result is cached, so each get() calls the module again.
 */
package app.di2;

import app.network.NoAuthApiService;
import auth.AuthHeaderInterceptor;

import app.provider.ValueProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppModule_ProvideNoAuthApiServiceFactory implements Factory {
    private final AppModule module;
    /**
     * Must yield a String, which becomes the module's base URL argument.
     */
    private final ValueProvider nameProvider;
    /**
     * Must yield an AuthHeaderInterceptor, the same type that AppModule_ProvideApiServiceFactory
     * reads from its firstProvider.
     */
    private final ValueProvider secondProvider;

    public AppModule_ProvideNoAuthApiServiceFactory(AppModule module, ValueProvider nameProvider, ValueProvider secondProvider) {
        this.module = module;
        this.nameProvider = nameProvider;
        this.secondProvider = secondProvider;
    }

    public static AppModule_ProvideNoAuthApiServiceFactory create(AppModule module, ValueProvider nameProvider, ValueProvider secondProvider) {
        return new AppModule_ProvideNoAuthApiServiceFactory(module, nameProvider, secondProvider);
    }

    /**
     * checkNotNullFromProvides returns the module's service, or throws NullPointerException if it
     * is null.
     */
    public static NoAuthApiService provideNoAuthApiService(AppModule instance, String name, AuthHeaderInterceptor secondProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideNoAuthApiService(name, secondProvider));
    }

    @Override
    public NoAuthApiService get() {
        // Both values are fetched on every get(), name first. Unlike
        // AppModule_ProvideApiServiceFactory, no TokenRefreshInterceptor is passed.
        return provideNoAuthApiService(module, (String) nameProvider.get(), (AuthHeaderInterceptor) secondProvider.get());
    }
}
