/*
 * Supplies a LessonProgressViewModel by handing seven dependencies to
 * DashboardViewModels.provideCurriculumViewModel2 and casting what comes back through b_2.d.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.LessonRemoteSource;

import Sf.b_2;
import Sf.c_2;

import app.jumble.ui.LessonProgressViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class BillingProvider implements c_2 {
  public static LessonProgressViewModel provideBilling(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      LessonRemoteSource lessonRemoteSource,
      LessonProgressRepository lessonProgressRepository) {
    // Arguments go across in the same order as the parameters, and the cast throws
    // ClassCastException if the returned object is not a LessonProgressViewModel.
    return (LessonProgressViewModel) b_2.d(viewModels.provideCurriculumViewModel2(networkHelper, eventLogger, userRepository, appConfig, commonRepository, lessonRemoteSource, lessonProgressRepository));
  }
}
