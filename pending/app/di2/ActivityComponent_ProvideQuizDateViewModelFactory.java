/*
 * Builds the app.quiz3 QuizChallengeViewModel by forwarding seven dependencies to
 * ActivityComponent.provideQuizDateViewModel. It returns the b_2.d result.
 */
package app.di2;

import app.quiz3.QuizChallengeViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CurrentDateRepository;
import app.remote.repository.TelreniaRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * Unlike the other two quiz challenge factories, this one also takes a CurrentDateRepository and
 * passes it on last.
 */
public abstract class ActivityComponent_ProvideQuizDateViewModelFactory implements c_2<QuizChallengeViewModel> {
  /**
   * TelreniaRepository, then CurrentDateRepository, follow the shared five.
   */
  public static QuizChallengeViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      TelreniaRepository telreniaRepository,
      CurrentDateRepository currentDateRepository) {
    return b_2.d(
        activityComponent.provideQuizDateViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            telreniaRepository,
            currentDateRepository));
  }
}
