/*
 * Builds a QuizViewModel2 by forwarding the five shared dependencies to
 * DashboardViewModels.createQuizViewModel.
 */
package app.di2;

import app.quiz.QuizViewModel2;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Takes the same inputs and has the same result type as
 * ActivityComponent_ProvideQuizViewModel2Factory, but builds through DashboardViewModels.
 */
public abstract class AppComponent_CreateQuizViewModelFactory implements Factory<QuizViewModel2> {
  public static QuizViewModel2 provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when createQuizViewModel
    // yields null. The arguments themselves are not checked before the call.
    return Preconditions.checkNotNullFromProvides(
        appComponent.createQuizViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
