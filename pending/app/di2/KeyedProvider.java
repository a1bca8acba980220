/*
 * Supplies a TokenProvider by reading UserPreferences from keyProvider and handing them to
 * AppModule.tokenProvider, applying b_2.d before the cast. get() resolves the preferences anew on
 * each call, while the static tokenProvider lets callers that already hold them skip the
 * providers.
 */
package app.di2;

import app.provider.ValueProvider;

import app.prefs.UserPreferences;

import app.util.TokenProvider;

import Sf.b_2;

import Sf.c_2;

public final class KeyedProvider implements c_2 {
    private final AppModule module;
    private final ValueProvider keyProvider;

    public KeyedProvider(AppModule module, ValueProvider keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static KeyedProvider create(AppModule module, ValueProvider keyProvider) {
        return new KeyedProvider(module, keyProvider);
    }

    public static TokenProvider tokenProvider(AppModule instance, UserPreferences userPreferences) {
        return (TokenProvider) b_2.d(instance.tokenProvider(userPreferences));
    }

    @Override
    public TokenProvider get() {
        // Throws ClassCastException if keyProvider yields something other than UserPreferences.
        return tokenProvider(module, (UserPreferences) keyProvider.get());
    }
}
