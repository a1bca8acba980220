/*
 * Builds a CompetitionDetailViewModel from the competition.detail package. It forwards seven
 * dependencies to ActivityComponent.getCompetitionViewModel and returns what b_2.d gives back for
 * that result.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CommodityRepository;
import app.remote.repository.CompetitionRepository;
import app.remote.repository.UserRepository;
import competition.detail.CompetitionDetailViewModel;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class ActivityComponent_GetCompetitionViewModelFactory implements c_2<CompetitionDetailViewModel> {
  /**
   * Takes the component, then the five shared dependencies, then CommodityRepository and
   * CompetitionRepository. Each is forwarded unchanged and in the order received, and none is
   * checked here.
   */
  public static CompetitionDetailViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      CommodityRepository commodityRepository,
      CompetitionRepository competitionRepository) {
    return b_2.d(
        activityComponent.getCompetitionViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            commodityRepository,
            competitionRepository));
  }
}
