package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.screens.AboutViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Despite the name, this returns an AboutViewModel built from the five shared dependencies in
 * declared order.
 */
public abstract class GetAuthViewModelFactory implements c_2 {
  public static AboutViewModel provide(ActivityModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return (AboutViewModel) b_2.d(module.getAuthViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
