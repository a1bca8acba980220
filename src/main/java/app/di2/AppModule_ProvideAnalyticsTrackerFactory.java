/*
 * Supplies an AnalyticsClient built by AppModule.provideAnalyticsTracker from UserPreferences. get
 * pulls the preferences from the stored Provider and delegates to the static provideItem, which
 * callers may also use directly.
 */
package app.di2;

import analytics.AnalyticsClient;
import app.prefs.UserPreferences;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsClient> {
  private final AppModule factory;

  private final Provider<UserPreferences> provider;

  public AppModule_ProvideAnalyticsTrackerFactory(
      AppModule factory, Provider<UserPreferences> provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @Override
  public AnalyticsClient get() {
    return provideItem(factory, provider.get());
  }

  /**
   * create only calls the constructor. Both keep the module and provider for later get calls
   * without checking them.
   */
  public static AppModule_ProvideAnalyticsTrackerFactory create(
      AppModule factory, Provider<UserPreferences> provider) {
    return new AppModule_ProvideAnalyticsTrackerFactory(factory, provider);
  }

  public static AnalyticsClient provideItem(AppModule instance, UserPreferences userPreferences) {
    // A null from provideAnalyticsTracker becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAnalyticsTracker(userPreferences));
  }
}
