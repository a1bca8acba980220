/*
 * Builds the QuizChallengeViewModel from app.quiz.challenge by forwarding six dependencies to
 * ActivityComponent.provideQuizChallengeViewModel2. It returns the b_2.d result.
 */
package app.di2;

import app.quiz.challenge.QuizChallengeViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.TelreniaRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * Shares its parameters with ActivityComponent_ProvideQuizChallengeViewModelFactory, but it calls
 * provideQuizChallengeViewModel2 and returns a different QuizChallengeViewModel type: the one from
 * app.quiz.challenge rather than app.quiz2.
 */
public abstract class ActivityComponent_ProvideQuizChallengeViewModel2Factory implements c_2<QuizChallengeViewModel> {
  /**
   * TelreniaRepository goes last, after the five shared dependencies.
   */
  public static QuizChallengeViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      TelreniaRepository telreniaRepository) {
    // Each argument is passed on unchanged; the component is asked anew on every call.
    return b_2.d(
        activityComponent.provideQuizChallengeViewModel2(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            telreniaRepository));
  }
}
