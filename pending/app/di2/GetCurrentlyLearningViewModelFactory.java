package app.di2;

import onboarding.viewmodel.OnboardingQuestionViewModel;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Returns an OnboardingQuestionViewModel that getCurrentlyLearningViewModel makes from the five
 * shared dependencies, forwarded in declared order.
 */
public abstract class GetCurrentlyLearningViewModelFactory implements c_2 {
  public static OnboardingQuestionViewModel provide(ActivityModule module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
    return (OnboardingQuestionViewModel) b_2.d(module.getCurrentlyLearningViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
