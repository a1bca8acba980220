/*
 * Yields a StoreViewModel from AppComponent.provideAppStoreViewModel, passing the common five
 * dependencies and an AppRepository in one static call.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AppRepository;
import app.remote.repository.UserRepository;

import store.StoreViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class ProvideAppStoreViewModelFactory implements c_2 {
  public static StoreViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, AppRepository appRepository) {
    // appRepository comes last, as provideAppStoreViewModel declares it; the cast throws
    // ClassCastException if b_2.d returns another type.
    return (StoreViewModel) b_2.d(module.provideAppStoreViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, appRepository));
  }
}
