/*
 * Yields a QuizViewModel from AppComponent.provideRoutineViewModel, given the common five
 * dependencies and nothing more.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import quiz.QuizViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class ProvideRoutineViewModelFactory implements c_2 {
  public static QuizViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Order follows provideRoutineViewModel's parameters; the cast throws ClassCastException if
    // b_2.d returns another type.
    return (QuizViewModel) b_2.d(module.provideRoutineViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
