/*
 * Yields a StreamViewModel from AppComponent.provideHistoryViewModel, adding
 * LessonProgressRepository and CurrentDateRepository to the common five dependencies in one static
 * call with no state.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CurrentDateRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.UserRepository;

import app.curriculum.stream.StreamViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class ProvideHistoryViewModelFactory implements c_2 {
  public static StreamViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      LessonProgressRepository lessonProgressRepository,
      CurrentDateRepository currentDateRepository) {
    // lessonProgressRepository goes before currentDateRepository, as provideHistoryViewModel
    // declares them; the cast throws ClassCastException if b_2.d returns an object of another
    // type.
    return (StreamViewModel) b_2.d(module.provideHistoryViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonProgressRepository, currentDateRepository));
  }
}
