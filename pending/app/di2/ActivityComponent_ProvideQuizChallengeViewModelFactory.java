/*
 * Builds the app.quiz2 QuizChallengeViewModel by forwarding the shared five and a
 * TelreniaRepository to ActivityComponent.provideQuizChallengeViewModel. It returns what b_2.d
 * gives back.
 */
package app.di2;

import app.quiz2.QuizChallengeViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.TelreniaRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * Here the simple name QuizChallengeViewModel refers to app.quiz2. The packages app.quiz.challenge
 * and app.quiz3 declare their own types with that name, so the import decides which type this
 * factory yields.
 */
public abstract class ActivityComponent_ProvideQuizChallengeViewModelFactory implements c_2<QuizChallengeViewModel> {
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
    return b_2.d(
        activityComponent.provideQuizChallengeViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            telreniaRepository));
  }
}
