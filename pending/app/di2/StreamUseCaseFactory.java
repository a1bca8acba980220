/*
 * Produces a ValueProvider from AppModule.provideSessionIdProvider and UserPreferences, either
 * through the static method or through get, which reads UserPreferences from the stored a_2.
 */
package app.di2;

import app.provider.ValueProvider;

import app.prefs.UserPreferences;

import Kg.a_2;

import Sf.b_2;
import Sf.c_2;

public final class StreamUseCaseFactory implements c_2 {
    private final AppModule module;
    private final a_2 provider;

    public StreamUseCaseFactory(AppModule instance, a_2 p1) {
        this.module = instance;
        this.provider = p1;
    }

    public static ValueProvider provideStreamUseCase(AppModule instance, UserPreferences userPreferences) {
        return (ValueProvider) b_2.d(
                instance.provideSessionIdProvider(userPreferences));
    }

    public static StreamUseCaseFactory create(AppModule instance, a_2 p1) {
        return new StreamUseCaseFactory(instance, p1);
    }

    @Override
    public ValueProvider get() {
        // Every get reads the preferences again and calls the module anew, so no result is cached
        // here; a source that yields another type fails the cast.
        return StreamUseCaseFactory.<ValueProvider>provideStreamUseCase(this.module, (UserPreferences) provider.get());
    }
}
