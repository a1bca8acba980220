/*
 * Yields a NoOpViewModel from DashboardViewModels.getSubjectViewModel, given the common five
 * dependencies and nothing else.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.share2.NoOpViewModel;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class GetSubjectViewModelFactory implements Factory {
  public static NoOpViewModel provide(DashboardViewModels module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Arguments keep getSubjectViewModel's order; checkNotNullFromProvides throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(module.getSubjectViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
