/*
 * Builds a RatingViewModel from DashboardViewModels.createCourseViewModel2, using the five shared
 * dependencies forwarded in the order received.
 */
package app.di2;

import app.rating.RatingViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AppComponent_CreateCourseViewModel2Factory implements Factory<RatingViewModel> {
  public static RatingViewModel provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // A null from createCourseViewModel2 makes checkNotNullFromProvides throw NullPointerException
    // rather than return null.
    return Preconditions.checkNotNullFromProvides(
        appComponent.createCourseViewModel2(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
