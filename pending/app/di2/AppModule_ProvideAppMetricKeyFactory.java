/*
 * Supplies a String from AppModule.provideAppMetricKey, using a PreferenceStore pulled from
 * provider. An instance holds the module and provider. The static provideString does the work and
 * can also be called directly with a PreferenceStore.
 */
package app.di2;

import app.prefs.PreferenceStore;
import Kg.a_2;
import Sf.b_2;
import Sf.c_2;

public final class AppModule_ProvideAppMetricKeyFactory implements c_2<String> {
  private final AppModule factory;

  private final a_2<PreferenceStore> provider;

  public AppModule_ProvideAppMetricKeyFactory(
      AppModule factory, a_2<PreferenceStore> provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @Override
  public String get() {
    // provider.get() runs on every call, so no PreferenceStore or resulting String is cached by
    // this factory.
    return provideString(factory, provider.get());
  }

  public static AppModule_ProvideAppMetricKeyFactory create(
      AppModule factory, a_2<PreferenceStore> provider) {
    // create only calls the constructor; neither argument is checked for null.
    return new AppModule_ProvideAppMetricKeyFactory(factory, provider);
  }

  public static String provideString(AppModule instance, PreferenceStore preferenceStore) {
    return b_2.d(
        instance.provideAppMetricKey(preferenceStore));
  }
}
