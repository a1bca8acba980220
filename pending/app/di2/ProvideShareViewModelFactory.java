package app.di2;

import app.details.AppDetailsViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AppRepository;
import app.remote.repository.ShareRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Builds an AppDetailsViewModel. appRepository comes before shareRepository, after the shared
 * five, matching the parameter order of provideShareViewModel.
 */
public abstract class ProvideShareViewModelFactory implements c_2 {
  public static AppDetailsViewModel provide(ActivityModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, AppRepository appRepository,
      ShareRepository shareRepository) {
    return (AppDetailsViewModel) b_2.d(module.provideShareViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, appRepository, shareRepository));
  }
}
