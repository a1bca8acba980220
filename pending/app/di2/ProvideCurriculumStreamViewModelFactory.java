/*
 * Yields a LessonViewModel from AppComponent.provideCurriculumStreamViewModel, adding
 * LessonRemoteSource and LessonProgressRepository to the common five dependencies in one static
 * call with no state.
 */
package app.di2;

import app.lessons.LessonViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class ProvideCurriculumStreamViewModelFactory implements c_2 {
  public static LessonViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, LessonRemoteSource lessonRemoteSource,
      LessonProgressRepository lessonProgressRepository) {
    // lessonRemoteSource goes before lessonProgressRepository, the order
    // provideCurriculumStreamViewModel expects; the cast throws ClassCastException if b_2.d
    // returns an object of another type.
    return (LessonViewModel) b_2.d(module.provideCurriculumStreamViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonRemoteSource, lessonProgressRepository));
  }
}
