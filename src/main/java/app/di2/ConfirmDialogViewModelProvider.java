/*
 * Builds a ConfirmDialogViewModel from a DashboardViewModels instance and the five shared
 * dependencies through one static method, keeping no state between calls.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import selvino.ConfirmDialogViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ConfirmDialogViewModelProvider implements Factory {
  /**
   * Delegates to createLeaderboardViewModel with the arguments in declared order.
   * checkNotNullFromProvides then throws NullPointerException if that returns null.
   */
  public static ConfirmDialogViewModel provideConfirmDialogViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // Callers receive a selvino ConfirmDialogViewModel regardless of the module method's
    // name.
    return Preconditions.checkNotNullFromProvides(viewModels.createLeaderboardViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
