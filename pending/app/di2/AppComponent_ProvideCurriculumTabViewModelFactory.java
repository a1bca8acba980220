/*
 * Builds a LessonProgressViewModel by forwarding seven dependencies to
 * AppComponent.provideCurriculumTabViewModel. It returns what b_2.d yields for that result.
 */
package app.di2;

import app.lessonprogress.LessonProgressViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_ProvideCurriculumTabViewModelFactory implements c_2<LessonProgressViewModel> {
  /**
   * After the shared five come LessonRemoteSource and then LessonProgressRepository, both
   * forwarded unchanged in that order. No argument is checked here.
   */
  public static LessonProgressViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      LessonRemoteSource lessonRemoteSource,
      LessonProgressRepository lessonProgressRepository) {
    return b_2.d(
        appComponent.provideCurriculumTabViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            lessonRemoteSource,
            lessonProgressRepository));
  }
}
