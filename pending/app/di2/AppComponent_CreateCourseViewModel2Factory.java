package app.di2;

import app.rating.RatingViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * Abstract and stateless; only the static provide is called.
 */
public abstract class AppComponent_CreateCourseViewModel2Factory implements c_2<RatingViewModel> {
  /**
   * Yields a RatingViewModel from createCourseViewModel2, with the arguments in the order
   * received.
   */
  public static RatingViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return b_2.d(
        appComponent.createCourseViewModel2(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
