/*
 * Yields a CurriculumPathsViewModel from ActivityModule.provideCurriculumPathsViewModel, passing
 * the common five dependencies plus a LessonRemoteSource in one static call.
 */
package app.di2;

import app.curriculum.viewmodel.CurriculumPathsViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import analytics.EventLogger;

public abstract class ProvideCurriculumPathsViewModelFactory implements c_2 {
  public static CurriculumPathsViewModel provide(ActivityModule module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository appMetricsRepository,
      LessonRemoteSource lessonRemoteSource) {
    // lessonRemoteSource is the sixth and last argument, as provideCurriculumPathsViewModel
    // declares; the cast throws ClassCastException if b_2.d returns another type.
    return (CurriculumPathsViewModel) b_2.d(module.provideCurriculumPathsViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonRemoteSource));
  }
}
