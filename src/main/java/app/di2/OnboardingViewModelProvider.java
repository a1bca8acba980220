/*
 * Resolves an onboarding.OnboardingViewModel from DashboardViewModels.getCourseViewModel with the
 * five shared collaborators, then returns it after Dagger's non-null check.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import onboarding.OnboardingViewModel;

public abstract class OnboardingViewModelProvider implements Factory {
    /**
     * The collaborators are not checked here; only the returned view model is, and a null one
     * throws NullPointerException.
     */
    public static OnboardingViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Forwards the five collaborators in order to AppComponent.
        return Preconditions.checkNotNullFromProvides(appComponent.getCourseViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
