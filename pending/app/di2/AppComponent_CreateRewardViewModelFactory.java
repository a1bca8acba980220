/*
 * Produces a QuestionViewModel from AppComponent.createRewardViewModel with the five shared
 * dependencies, returned after b_2.d.
 */
package app.di2;

import question.QuestionViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_CreateRewardViewModelFactory implements c_2<QuestionViewModel> {
  public static QuestionViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Arguments are forwarded unchanged, with AppConfig before AppMetricsRepository.
    return b_2.d(
        appComponent.createRewardViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
