/*
 * Produces a CompetitionSectionViewModel from AppComponent.provideSettingsViewModel, given the
 * five shared dependencies, and returns the b_2.d result.
 */
package app.di2;

import competition.section.CompetitionSectionViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_ProvideSettingsViewModelFactory implements c_2<CompetitionSectionViewModel> {
  public static CompetitionSectionViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Arguments pass through unchanged in this order: helper, logger, user repository, config,
    // metrics repository.
    return b_2.d(
        appComponent.provideSettingsViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
