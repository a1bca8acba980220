/*
 * Static builder that asks DashboardViewModels for an app.ui.newfeature NewFeatureViewModel. No
 * state is stored between calls.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.ui.newfeature.NewFeatureViewModel;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Returns a NewFeatureViewModel from provideNewFeatureViewModel, forwarding the five shared
 * dependencies in declared order.
 */
public abstract class ProvideNewFeatureViewModelFactory implements Factory {
  public static NewFeatureViewModel provide(DashboardViewModels module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // checkNotNullFromProvides throws NullPointerException if provideNewFeatureViewModel returns
    // null, so callers can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(module.provideNewFeatureViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
