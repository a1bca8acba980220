package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

import onboarding.viewmodel.OnboardingSelectionViewModel;

public abstract class AnalyticsBindingProvider implements c_2 {
    /**
     * ApiBindingProvider provides the same OnboardingSelectionViewModel type from
     * DashboardViewModels. This variant uses ActivityViewModelFactory with identical arguments in
     * identical order.
     */
    public static OnboardingSelectionViewModel provideOnboardingSelectionViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (OnboardingSelectionViewModel) b_2.d(instance.provideOnboardingSelectionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
