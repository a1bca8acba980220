/*
 * Supplies the base URL that AppModule derives from a PreferenceStore, either statically or
 * through get as a Dagger Factory.
 */
package app.di2;

import app.prefs.PreferenceStore;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideBaseUrlFactory implements Factory {
    private final AppModule module;
    private final Provider provider;

    public AppModule_ProvideBaseUrlFactory(AppModule instance, Provider provider) {
        this.module = instance;
        this.provider = provider;
    }

    public static String provideBaseUrl(AppModule instance, PreferenceStore preferenceStore) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
        // caller receives a null URL.
        return Preconditions.checkNotNullFromProvides(
                instance.provideBaseUrl(preferenceStore));
    }

    public static AppModule_ProvideBaseUrlFactory create(AppModule instance, Provider provider) {
        return new AppModule_ProvideBaseUrlFactory(instance, provider);
    }

    @Override
    public String get() {
        // The store is fetched on each get, so the URL is recomputed every time; a value that is
        // not a PreferenceStore fails the cast.
        return AppModule_ProvideBaseUrlFactory.provideBaseUrl(this.module, (PreferenceStore) provider.get());
    }
}
