package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import onboarding.OnboardingViewModel;

public abstract class OnboardingViewModelProvider implements c_2 {
    public static OnboardingViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Forwards the five collaborators in order to AppComponent; a non-null result that is not
        // an OnboardingViewModel fails the cast.
        return (OnboardingViewModel) b_2.d(appComponent.getCourseViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
