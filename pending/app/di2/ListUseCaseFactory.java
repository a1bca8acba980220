/*
 * Produces a ValueProvider from AppModule.provideTimestampProvider and a PreferenceStore, either
 * statically or through get, which draws the store from the stored a_2.
 */
package app.di2;

import app.provider.ValueProvider;

import app.prefs.PreferenceStore;

import Kg.a_2;

import Sf.b_2;
import Sf.c_2;

public final class ListUseCaseFactory implements c_2 {
    private final AppModule module;
    private final a_2 provider;

    public ListUseCaseFactory(AppModule instance, a_2 p1) {
        this.module = instance;
        this.provider = p1;
    }

    public static ValueProvider provideListUseCase(AppModule instance, PreferenceStore preferenceStore) {
        return (ValueProvider) b_2.d(
                instance.provideTimestampProvider(preferenceStore));
    }

    public static ListUseCaseFactory create(AppModule instance, a_2 p1) {
        return new ListUseCaseFactory(instance, p1);
    }

    @Override
    public ValueProvider get() {
        // Each get fetches the PreferenceStore again and asks the module for a new result; nothing
        // is cached, and a source of the wrong type fails the cast.
        return ListUseCaseFactory.<ValueProvider>provideListUseCase(this.module, (PreferenceStore) provider.get());
    }
}
