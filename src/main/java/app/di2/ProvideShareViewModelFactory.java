/*
 * Yields an AppDetailsViewModel from ActivityViewModelFactory.provideShareViewModel, adding
 * AppRepository and ShareRepository to the common five dependencies in one static call.
 */
package app.di2;

import app.details.AppDetailsViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AppRepository;
import app.remote.repository.ShareRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideShareViewModelFactory implements Factory {
  public static AppDetailsViewModel provide(ActivityViewModelFactory module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, AppRepository appRepository,
      ShareRepository shareRepository) {
    // appRepository precedes shareRepository, matching provideShareViewModel's parameters;
    // checkNotNullFromProvides throws NullPointerException if that method returns null instead of
    // a view model.
    return Preconditions.checkNotNullFromProvides(module.provideShareViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, appRepository, shareRepository));
  }
}
