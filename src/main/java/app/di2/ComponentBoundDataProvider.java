/*
 * Builds a ThemeHelper from an AppModule and a ValueProvider of UserPreferences. Each get() reads
 * the provider, casts its value to UserPreferences and passes it to the static
 * provideFromDataComponent, which calls provideUserPreferencesStore.
 */
package app.di2;

import app.theme.ThemeHelper;

import app.prefs.UserPreferences;

import app.provider.ValueProvider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ComponentBoundDataProvider implements Factory {
  private final AppModule dataComponent;

  private final ValueProvider dataProvider;

  public ComponentBoundDataProvider(AppModule dataComponent,
      ValueProvider dataProvider) {
    this.dataComponent = dataComponent;
    this.dataProvider = dataProvider;
  }

  @Override
  public ThemeHelper get() {
    return provideFromDataComponent(dataComponent, (UserPreferences) dataProvider.get());
  }

  public static ComponentBoundDataProvider create(AppModule dataComponent,
      ValueProvider dataProvider) {
    return new ComponentBoundDataProvider(dataComponent, dataProvider);
  }

  public static ThemeHelper provideFromDataComponent(AppModule dataComponent,
      UserPreferences dependency) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(dataComponent.provideUserPreferencesStore(dependency));
  }
}
