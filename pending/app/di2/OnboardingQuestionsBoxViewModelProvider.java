package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.onboarding.OnboardingQuestionsBoxViewModel;

public abstract class OnboardingQuestionsBoxViewModelProvider implements c_2 {
    public static OnboardingQuestionsBoxViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five collaborators go through in declared order; a non-null result that is not an
        // OnboardingQuestionsBoxViewModel throws ClassCastException at this cast.
        return (OnboardingQuestionsBoxViewModel) b_2.d(appComponent.getVideoSettingsViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
