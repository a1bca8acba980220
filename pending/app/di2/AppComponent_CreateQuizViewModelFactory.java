package app.di2;

import app.quiz.QuizViewModel2;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * Takes the same inputs and has the same result type as
 * ActivityComponent_ProvideQuizViewModel2Factory, but builds through AppComponent.
 */
public abstract class AppComponent_CreateQuizViewModelFactory implements c_2<QuizViewModel2> {
  public static QuizViewModel2 provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return b_2.d(
        appComponent.createQuizViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
