package app.di2;

import app.prefs.UserPreferences;
import app.provider.ValueProvider;
import Kg.a_2;
import Sf.b_2;
import Sf.c_2;

/**
 * Keeps the module and the UserPreferences source. Nothing built is stored, so each get() asks the
 * module again.
 */
public final class AppModule_ProvideAccessTokenProviderFactory implements c_2<ValueProvider> {
  private final AppModule factory;

  private final a_2<UserPreferences> provider;

  public AppModule_ProvideAccessTokenProviderFactory(
      AppModule factory, a_2<UserPreferences> provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @Override
  public ValueProvider get() {
    // provider.get() runs on every call.
    return provideItem(factory, provider.get());
  }

  public static AppModule_ProvideAccessTokenProviderFactory create(
      AppModule factory, a_2<UserPreferences> provider) {
    return new AppModule_ProvideAccessTokenProviderFactory(factory, provider);
  }

  /**
   * Usable without an instance when the module and preferences are already at hand.
   */
  public static ValueProvider provideItem(AppModule instance, UserPreferences userPreferences) {
    return b_2.d(
        instance.provideAccessTokenProvider(userPreferences));
  }
}
