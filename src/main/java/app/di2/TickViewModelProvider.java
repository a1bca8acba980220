/*
 * Supplies the graph's TickViewModel by handing five shared dependencies to
 * DashboardViewModels.createCompetitionViewModel and returning its result.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import app.reward.dialog.TickViewModel;

import analytics.EventLogger;

public abstract class TickViewModelProvider implements Factory {
  /**
   * Arguments pass through in their declared order and unchanged; a null from the factory method
   * makes checkNotNullFromProvides throw instead of returning.
   */
  public static TickViewModel provideTickViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // Callers receive an app.reward.dialog TickViewModel regardless of the factory method's name.
    return Preconditions.checkNotNullFromProvides(viewModels.createCompetitionViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
