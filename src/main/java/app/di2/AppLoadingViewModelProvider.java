/*
 * Supplies a LoadingViewModel by handing five shared dependencies to
 * DashboardViewModels.createActivityQuizViewModel and rejecting a null result.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.viewmodel4.LoadingViewModel;

public abstract class AppLoadingViewModelProvider implements Factory {
  /**
   * Arguments pass through unchanged in the order received. A null from the factory makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static LoadingViewModel provideLoadingViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // The returned object is an app.viewmodel4 LoadingViewModel.
    return Preconditions.checkNotNullFromProvides(viewModels.createActivityQuizViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
