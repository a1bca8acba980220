/*
 * Supplies a ValueProvider from AppModule.provideAccessTokenProvider, fetching UserPreferences
 * from a javax.inject Provider on each get call. The instance form holds the module and provider
 * as a Dagger Factory. The static provideItem does the work and can be called directly.
 */
package app.di2;

import app.prefs.UserPreferences;
import app.util.ValueProvider;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideAccessTokenProviderFactory implements Factory<ValueProvider> {
  private final AppModule factory;

  private final Provider<UserPreferences> provider;

  public AppModule_ProvideAccessTokenProviderFactory(
      AppModule factory, Provider<UserPreferences> provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @Override
  public ValueProvider get() {
    // provider.get() runs anew on every call; this factory keeps no result between calls.
    return provideItem(factory, provider.get());
  }

  public static AppModule_ProvideAccessTokenProviderFactory create(
      AppModule factory, Provider<UserPreferences> provider) {
    return new AppModule_ProvideAccessTokenProviderFactory(factory, provider);
  }

  public static ValueProvider provideItem(AppModule instance, UserPreferences userPreferences) {
    // checkNotNullFromProvides throws NullPointerException if provideAccessTokenProvider returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAccessTokenProvider(userPreferences));
  }
}
