/*
 * Yields an AboutViewModel from ActivityViewModelFactory.getAuthViewModel, given the common
 * NetworkHelper, EventLogger, UserRepository, AppConfig and AppMetricsRepository.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.screens.AboutViewModel;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class GetAuthViewModelFactory implements Factory {
  public static AboutViewModel provide(ActivityViewModelFactory module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Arguments keep getAuthViewModel's order; checkNotNullFromProvides throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(module.getAuthViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
