/*
 * Yields a CohortViewModel from ViewModelModule.getSettingsViewModel, given the common five
 * dependencies and nothing else.
 */
package app.di2;

import app.cohort.ui.CohortViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class GetSettingsViewModelFactory implements c_2 {
  public static CohortViewModel provide(ViewModelModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Order follows getSettingsViewModel's parameter list; the cast throws ClassCastException if
    // b_2.d returns another type.
    return (CohortViewModel) b_2.d(module.getSettingsViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
