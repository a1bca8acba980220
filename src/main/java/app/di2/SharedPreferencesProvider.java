/*
 * Exposes the AppModule's SharedPreferences through Dagger's Factory: get() delegates to the
 * static providePreferences, and create() only wraps the constructor.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements Factory {
  private final AppModule preferencesComponent;

  public SharedPreferencesProvider(AppModule preferencesComponent) {
    this.preferencesComponent = preferencesComponent;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences(preferencesComponent);
  }

  public static SharedPreferencesProvider create(AppModule preferencesComponent) {
    return new SharedPreferencesProvider(preferencesComponent);
  }

  public static SharedPreferences providePreferences(AppModule preferencesComponent) {
    // The module is asked again on every call, and a null result raises NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(preferencesComponent.provideSharedPreferences());
  }
}
