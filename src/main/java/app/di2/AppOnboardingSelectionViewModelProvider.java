/*
 * Turns a DashboardViewModels and five shared dependencies into an OnboardingSelectionViewModel
 * through one static method. The class holds no state, and no instance is needed to call it.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import onboarding.viewmodel.OnboardingSelectionViewModel;

public abstract class AppOnboardingSelectionViewModelProvider implements Factory {
    /**
     * DashboardViewModels counterpart of ActivityOnboardingSelectionViewModelProvider, with the
     * same OnboardingSelectionViewModel type and five dependencies forwarded in declaration order.
     */
    public static OnboardingSelectionViewModel provideOnboardingSelectionViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The work is done by getActivityProgressViewModel. checkNotNullFromProvides returns its
        // result unchanged, or throws NullPointerException if it is null.
        return Preconditions.checkNotNullFromProvides(instance.getActivityProgressViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
