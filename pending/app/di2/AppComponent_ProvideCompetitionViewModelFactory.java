/*
 * Builds a CompetitionStoryViewModel by forwarding the shared five plus a CompetitionRepository to
 * AppComponent.provideCompetitionViewModel. It returns the b_2.d result.
 */
package app.di2;

import app.competition5.CompetitionStoryViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CompetitionRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_ProvideCompetitionViewModelFactory implements c_2<CompetitionStoryViewModel> {
  /**
   * ActivityComponent has a method with the same name, but this factory calls it on AppComponent
   * and yields a CompetitionStoryViewModel, not a CompetitionDetailViewModel.
   */
  public static CompetitionStoryViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      CompetitionRepository competitionRepository) {
    return b_2.d(
        appComponent.provideCompetitionViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            competitionRepository));
  }
}
