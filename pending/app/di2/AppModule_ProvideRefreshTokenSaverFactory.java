package app.di2;

import app.prefs.UserPreferences;
import app.util.ResultCallback;
import Kg.a_2;
import Sf.b_2;
import Sf.c_2;

/**
 * Keeps the module and the UserPreferences source. Nothing built is stored, so each get() asks the
 * module again.
 */
public final class AppModule_ProvideRefreshTokenSaverFactory implements c_2<ResultCallback> {
  private final AppModule factory;

  private final a_2<UserPreferences> provider;

  public AppModule_ProvideRefreshTokenSaverFactory(
      AppModule factory, a_2<UserPreferences> provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @Override
  public ResultCallback get() {
    // provider.get() runs on every call.
    return provideItem(factory, provider.get());
  }

  public static AppModule_ProvideRefreshTokenSaverFactory create(
      AppModule factory, a_2<UserPreferences> provider) {
    return new AppModule_ProvideRefreshTokenSaverFactory(factory, provider);
  }

  /**
   * Usable without an instance when the module and preferences are already at hand.
   */
  public static ResultCallback provideItem(AppModule instance, UserPreferences userPreferences) {
    return b_2.d(
        instance.provideRefreshTokenSaver(userPreferences));
  }
}
