/*
 * Builds the app.competition.detail CompetitionDetailViewModel, a different type from the
 * competition.detail one with the same simple name. It forwards eight dependencies to
 * ActivityComponent.provideCompetitionViewModel and returns the b_2.d result.
 */
package app.di2;

import app.competition.detail.CompetitionDetailViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CompetitionRepository;
import app.remote.repository.CurrentDateRepository;
import app.remote.repository.PaymentRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class ActivityComponent_ProvideCompetitionViewModelFactory implements c_2<CompetitionDetailViewModel> {
  /**
   * After the shared five come CompetitionRepository, CurrentDateRepository and PaymentRepository.
   * All are forwarded unchanged in that order.
   */
  public static CompetitionDetailViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      CompetitionRepository competitionRepository,
      CurrentDateRepository currentDateRepository,
      PaymentRepository paymentRepository) {
    return b_2.d(
        activityComponent.provideCompetitionViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            competitionRepository,
            currentDateRepository,
            paymentRepository));
  }
}
