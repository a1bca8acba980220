/*
 * Yields an OnboardingQuestionViewModel from
 * ActivityViewModelFactory.getCurrentlyLearningViewModel, given the common five dependencies and
 * nothing else.
 */
package app.di2;

import onboarding.viewmodel.OnboardingQuestionViewModel;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class GetCurrentlyLearningViewModelFactory implements Factory {
  public static OnboardingQuestionViewModel provide(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
    // Arguments keep getCurrentlyLearningViewModel's order; checkNotNullFromProvides throws
    // NullPointerException if it returns null instead of a view model.
    return Preconditions.checkNotNullFromProvides(module.getCurrentlyLearningViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
