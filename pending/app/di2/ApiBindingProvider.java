package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

import onboarding.viewmodel.OnboardingSelectionViewModel;

public abstract class ApiBindingProvider implements c_2 {
    /**
     * DashboardViewModels counterpart of AnalyticsBindingProvider, with the same
     * OnboardingSelectionViewModel type and five dependencies forwarded in declaration order.
     */
    public static OnboardingSelectionViewModel provideOnboardingSelectionViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (OnboardingSelectionViewModel) b_2.d(instance.provideOnboardingSelectionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
