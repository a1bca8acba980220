/*
 * Supplies a StreamViewModel by calling ActivityViewModelFactory.provideCurriculumViewModel with
 * the common dependencies plus the lesson remote source and the lesson progress repository.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.LessonRemoteSource;

import Sf.b_2;
import Sf.c_2;

import app.presenter.StreamViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ScheduleProvider implements c_2 {
  public static StreamViewModel provideSchedule(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      LessonRemoteSource lessonRemoteSource,
      LessonProgressRepository lessonProgressRepository) {
    // BillingProvider passes the same seven values to
    // DashboardViewModels.provideCurriculumViewModel2, while here the result is cast to
    // StreamViewModel and throws if it is another type.
    return (StreamViewModel) b_2.d(module.provideCurriculumViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, lessonRemoteSource, lessonProgressRepository));
  }
}
