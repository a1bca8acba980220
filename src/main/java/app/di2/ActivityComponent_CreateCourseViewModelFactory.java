/*
 * Builds an app.cohort HomeViewModel by forwarding the five shared dependencies to
 * ActivityViewModelFactory.createCourseViewModel, in the order received.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import app.cohort.HomeViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ActivityComponent_CreateCourseViewModelFactory implements Factory<HomeViewModel> {
  public static HomeViewModel provide(
      ActivityViewModelFactory activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if createCourseViewModel
    // returns null, so callers never get a null back.
    return Preconditions.checkNotNullFromProvides(
        activityComponent.createCourseViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
