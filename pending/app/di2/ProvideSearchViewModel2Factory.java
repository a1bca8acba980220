package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.ui.newfeature.NewFeatureViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Returns a NewFeatureViewModel from provideSearchViewModel2, forwarding the five shared
 * dependencies in declared order.
 */
public abstract class ProvideSearchViewModel2Factory implements c_2 {
  public static NewFeatureViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return (NewFeatureViewModel) b_2.d(module.provideSearchViewModel2(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
