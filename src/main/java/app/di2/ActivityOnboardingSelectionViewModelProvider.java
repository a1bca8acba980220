/*
 * Supplies an OnboardingSelectionViewModel through
 * ActivityViewModelFactory.createSessionViewModel. It uses the network helper, event logger, user
 * repository, app config and metrics repository.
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

public abstract class ActivityOnboardingSelectionViewModelProvider implements Factory {
    /**
     * AppOnboardingSelectionViewModelProvider provides the same OnboardingSelectionViewModel type
     * from DashboardViewModels. This variant uses ActivityViewModelFactory with identical arguments
     * in identical order.
     */
    public static OnboardingSelectionViewModel provideOnboardingSelectionViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The abstract class has no fields, so this static call does all the work.
        // checkNotNullFromProvides throws NullPointerException if createSessionViewModel returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.createSessionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
