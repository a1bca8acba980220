/*
 * Supplies a CohortSelectionViewModel for the dependency graph. It hands five shared dependencies
 * to an ActivityViewModelFactory and checks that the result is non-null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import app.viewmodel3.CohortSelectionViewModel;

import analytics.EventLogger;

public abstract class ActivityCohortSelectionViewModelProvider implements Factory {
  /**
   * Arguments pass through unchanged and in the order received. If the factory returns null,
   * checkNotNullFromProvides throws NullPointerException instead of letting null into the graph.
   */
  public static CohortSelectionViewModel provideCohortSelectionViewModel(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // The factory method is getCheckoutViewModel, yet callers receive a CohortSelectionViewModel.
    return Preconditions.checkNotNullFromProvides(module.getCheckoutViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
