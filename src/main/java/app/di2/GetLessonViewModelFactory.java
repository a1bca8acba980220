/*
 * Yields a StartupViewModel from DashboardViewModels.getLessonViewModel, given the common
 * NetworkHelper, EventLogger, UserRepository, AppConfig and AppMetricsRepository.
 */
package app.di2;

import app.quiz4.StartupViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class GetLessonViewModelFactory implements Factory {
  public static StartupViewModel provide(DashboardViewModels module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Arguments keep getLessonViewModel's order; checkNotNullFromProvides throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(module.getLessonViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
