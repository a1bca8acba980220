package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.viewmodel3.CohortSelectionViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Returns a CohortSelectionViewModel from provideSharedActivityViewModel, passing the five shared
 * dependencies through in declared order.
 */
public abstract class ProvideSharedActivityViewModelFactory implements c_2 {
  public static CohortSelectionViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return (CohortSelectionViewModel) b_2.d(module.provideSharedActivityViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
