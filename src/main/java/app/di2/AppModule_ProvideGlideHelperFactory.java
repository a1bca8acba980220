/*
 * Dagger factory producing a GlideHelper from RequestHeaders. get() reads the headers from the
 * dependency provider and passes them to AppModule.provideGlideHelper, whose result is checked for
 * null. The static method serves callers that already have a RequestHeaders.
 */
package app.di2;

import app.image.GlideHelper;
import app.network.RequestHeaders;

import app.provider.ValueProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppModule_ProvideGlideHelperFactory implements Factory {
    private final AppModule module;
    private final ValueProvider dependency;

    public AppModule_ProvideGlideHelperFactory(AppModule module, ValueProvider dependency) {
        this.module = module;
        this.dependency = dependency;
    }

    public static AppModule_ProvideGlideHelperFactory create(AppModule module, ValueProvider dependency) {
        return new AppModule_ProvideGlideHelperFactory(module, dependency);
    }

    public static GlideHelper provideGlideHelper(AppModule instance, RequestHeaders requestHeaders) {
        return Preconditions.checkNotNullFromProvides(instance.provideGlideHelper(requestHeaders));
    }

    @Override
    public GlideHelper get() {
        // A provider value that isn't a RequestHeaders fails here with ClassCastException.
        return provideGlideHelper(module, (RequestHeaders) dependency.get());
    }
}
