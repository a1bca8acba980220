/*
 * Dagger factory for a ResultCallback built from UserPreferences: get() fetches the preferences
 * from keyProvider and hands them to AppModule.resultCallback. The static resultCallback checks
 * the module's return for null before the explicit cast, so a null fails as NullPointerException
 * instead of being returned.
 */
package app.di2;

import app.provider.ValueProvider;

import app.prefs.UserPreferences;

import app.util.ResultCallback;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class KeyedMapProvider implements Factory {
    private final AppModule module;
    private final ValueProvider keyProvider;

    public KeyedMapProvider(AppModule module, ValueProvider keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static KeyedMapProvider create(AppModule module, ValueProvider keyProvider) {
        return new KeyedMapProvider(module, keyProvider);
    }

    public static ResultCallback resultCallback(AppModule instance, UserPreferences userPreferences) {
        return (ResultCallback) Preconditions.checkNotNullFromProvides(instance.resultCallback(userPreferences));
    }

    @Override
    public ResultCallback get() {
        // The preferences are re-read from keyProvider on every get().
        return resultCallback(module, (UserPreferences) keyProvider.get());
    }
}
