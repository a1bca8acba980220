/*
 * Produces a QuizViewModel2 from ActivityComponent.provideQuizViewModel2 using only the five
 * shared dependencies, returned through b_2.d.
 */
package app.di2;

import app.quiz.QuizViewModel2;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class ActivityComponent_ProvideQuizViewModel2Factory implements c_2<QuizViewModel2> {
  public static QuizViewModel2 provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Arguments go on in the order received: network helper, event logger, user repository,
    // config, metrics repository.
    return b_2.d(
        activityComponent.provideQuizViewModel2(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
