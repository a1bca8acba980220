/*
 * Supplies a ResultCallback made by AppModule.provideRefreshTokenSaver from UserPreferences. Each
 * get call fetches the preferences from the stored Provider and hands them, with the module, to
 * the static provideItem.
 */
package app.di2;

import app.prefs.UserPreferences;
import app.util.ResultCallback;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppModule_ProvideRefreshTokenSaverFactory implements Factory<ResultCallback> {
  private final AppModule factory;

  private final Provider<UserPreferences> provider;

  /**
   * Neither argument is null-checked here. A null provider fails with NullPointerException only
   * when get calls it.
   */
  public AppModule_ProvideRefreshTokenSaverFactory(
      AppModule factory, Provider<UserPreferences> provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @Override
  public ResultCallback get() {
    return provideItem(factory, provider.get());
  }

  public static AppModule_ProvideRefreshTokenSaverFactory create(
      AppModule factory, Provider<UserPreferences> provider) {
    return new AppModule_ProvideRefreshTokenSaverFactory(factory, provider);
  }

  public static ResultCallback provideItem(AppModule instance, UserPreferences userPreferences) {
    // checkNotNullFromProvides throws NullPointerException if provideRefreshTokenSaver returns
    // null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRefreshTokenSaver(userPreferences));
  }
}
