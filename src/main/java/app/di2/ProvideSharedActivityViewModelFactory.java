/*
 * Yields a CohortSelectionViewModel from DashboardViewModels.provideSharedActivityViewModel, given
 * the common five dependencies and nothing else.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.viewmodel3.CohortSelectionViewModel;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideSharedActivityViewModelFactory implements Factory {
  public static CohortSelectionViewModel provide(DashboardViewModels module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Arguments keep provideSharedActivityViewModel's order; checkNotNullFromProvides throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(module.provideSharedActivityViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
