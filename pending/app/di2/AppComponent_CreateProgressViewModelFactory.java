/*
 * Builds a PrepareCourseViewModel by forwarding five dependencies to
 * AppComponent.createProgressViewModel and returns the b_2.d result.
 */
package app.di2;

import prepare.course.PrepareCourseViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_CreateProgressViewModelFactory implements c_2<PrepareCourseViewModel> {
  /**
   * Unlike its siblings, this takes AppMetricsRepository fourth and AppConfig fifth and forwards
   * them in that order. Callers must follow that order.
   */
  public static PrepareCourseViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppMetricsRepository appMetricsRepository,
      AppConfig appConfig) {
    return b_2.d(
        appComponent.createProgressViewModel(
            networkHelper, eventLogger, userRepository, appMetricsRepository, appConfig));
  }
}
