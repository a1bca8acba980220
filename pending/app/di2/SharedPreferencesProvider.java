package app.di2;

import Sf.b_2;
import Sf.c_2;

import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements c_2 {
  private final AppModule preferencesComponent;

  public SharedPreferencesProvider(AppModule preferencesComponent) {
    this.preferencesComponent = preferencesComponent;
  }

  /**
   * Each get() asks the component again. This class holds no instance, so any reuse of one
   * SharedPreferences comes from provideSharedPreferences.
   */
  @Override
  public SharedPreferences get() {
    return providePreferences(preferencesComponent);
  }

  public static SharedPreferencesProvider create(AppModule preferencesComponent) {
    return new SharedPreferencesProvider(preferencesComponent);
  }

  public static SharedPreferences providePreferences(AppModule preferencesComponent) {
    return (SharedPreferences) b_2.d(preferencesComponent.provideSharedPreferences());
  }
}
