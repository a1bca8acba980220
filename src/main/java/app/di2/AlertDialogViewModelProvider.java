/*
 * Supplies an AlertDialogViewModel by forwarding five shared dependencies to
 * DashboardViewModels.provideCourseViewModel and checking that the result is non-null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.alertdialog.AlertDialogViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class AlertDialogViewModelProvider implements Factory {
  /**
   * Nothing is stored between calls. If provideCourseViewModel returns null,
   * checkNotNullFromProvides throws NullPointerException rather than returning it, so the graph
   * never holds a null view model.
   */
  public static AlertDialogViewModel provideAlertDialogViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // The result is an app.alertdialog AlertDialogViewModel whatever provideCourseViewModel's
    // name says.
    return Preconditions.checkNotNullFromProvides(viewModels.provideCourseViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
