package app.di2;

import app.prefs.PreferenceStore;

import Kg.a_2;

import Sf.b_2;
import Sf.c_2;

/**
 * Holds the module and a provider whose value must be a PreferenceStore.
 */
public final class StringFactory implements c_2 {
    private final AppModule module;
    private final a_2 provider;

    public StringFactory(AppModule instance, a_2 p1) {
        this.module = instance;
        this.provider = p1;
    }

    /**
     * The String comes from provideBaseUrl given the store; get() delegates here.
     */
    public static String provideString(AppModule instance, PreferenceStore preferenceStore) {
        return (String) b_2.d(
                instance.provideBaseUrl(preferenceStore));
    }

    public static StringFactory create(AppModule instance, a_2 p1) {
        return new StringFactory(instance, p1);
    }

    @Override
    public String get() {
        // The provider is read on each call, so no value is cached in this class.
        return StringFactory.<String>provideString(this.module, (PreferenceStore) provider.get());
    }
}
