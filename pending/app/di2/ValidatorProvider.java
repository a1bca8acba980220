/*
 * Supplies an app.curriculum2 CurriculumViewModel by calling
 * ActivityViewModelFactory.createCurriculumViewModel with the shared dependencies and a lesson
 * remote source.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.curriculum2.CurriculumViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ValidatorProvider implements c_2 {
  public static CurriculumViewModel provideValidator(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      LessonRemoteSource lessonRemoteSource) {
    // Unlike ScheduleProvider, no LessonProgressRepository is passed, and the cast throws if the
    // module returns something other than a CurriculumViewModel.
    return (CurriculumViewModel) b_2.d(module.createCurriculumViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, lessonRemoteSource));
  }
}
