package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.share2.NoOpViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Returns a NoOpViewModel from getSubjectViewModel, forwarding the five shared dependencies in
 * declared order.
 */
public abstract class GetSubjectViewModelFactory implements c_2 {
  public static NoOpViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return (NoOpViewModel) b_2.d(module.getSubjectViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
