/*
 * Dagger factory for ApiService. get() pulls a String and two interceptors from its three
 * providers and hands them to AppModule.provideApiService. The static provideApiService lets
 * callers that already hold the values bypass the providers. checkNotNullFromProvides turns a null
 * from the module into a NullPointerException.
 */
package app.di2;

import app.network.ApiService;
import auth.AuthHeaderInterceptor;
import auth.TokenRefreshInterceptor;

import app.provider.ValueProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppModule_ProvideApiServiceFactory implements Factory {
    private final AppModule module;
    /**
     * Each provider feeds one parameter of provideApiService, and get() casts their outputs to
     * String, AuthHeaderInterceptor and TokenRefreshInterceptor in that order.
     */
    private final ValueProvider nameProvider;
    private final ValueProvider firstProvider;
    private final ValueProvider secondProvider;

    public AppModule_ProvideApiServiceFactory(AppModule module, ValueProvider nameProvider, ValueProvider firstProvider, ValueProvider secondProvider) {
        this.module = module;
        this.nameProvider = nameProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static AppModule_ProvideApiServiceFactory create(AppModule module, ValueProvider nameProvider, ValueProvider firstProvider, ValueProvider secondProvider) {
        return new AppModule_ProvideApiServiceFactory(module, nameProvider, firstProvider, secondProvider);
    }

    public static ApiService provideApiService(AppModule instance, String name, AuthHeaderInterceptor firstProvider, TokenRefreshInterceptor secondProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiService(name, firstProvider, secondProvider));
    }

    @Override
    public ApiService get() {
        // Java evaluates the arguments left to right, so an exception from nameProvider means the
        // other two are never asked.
        return provideApiService(module, (String) nameProvider.get(), (AuthHeaderInterceptor) firstProvider.get(), (TokenRefreshInterceptor) secondProvider.get());
    }
}
