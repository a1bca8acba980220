/*
 * Yields a LessonProgressViewModel from AppComponent.getCurriculumViewModel in one static call
 * with no state, adding LessonRemoteSource and LessonProgressRepository to the common five
 * dependencies.
 */
package app.di2;

import app.lesson2.LessonProgressViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class GetCurriculumViewModelFactory implements c_2 {
  public static LessonProgressViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, LessonRemoteSource lessonRemoteSource,
      LessonProgressRepository lessonProgressRepository) {
    // lessonRemoteSource goes before lessonProgressRepository, as getCurriculumViewModel declares
    // them; the cast throws ClassCastException if b_2.d returns an object of another type.
    return (LessonProgressViewModel) b_2.d(module.getCurriculumViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonRemoteSource, lessonProgressRepository));
  }
}
