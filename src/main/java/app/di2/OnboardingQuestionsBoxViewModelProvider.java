/*
 * Resolves an OnboardingQuestionsBoxViewModel by calling
 * DashboardViewModels.getVideoSettingsViewModel with the five shared collaborators, then returning
 * the result through Dagger's checkNotNullFromProvides.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.onboarding.OnboardingQuestionsBoxViewModel;

public abstract class OnboardingQuestionsBoxViewModelProvider implements Factory {
    /**
     * A null from the component throws NullPointerException here rather than surfacing later; a
     * null appComponent fails at the call itself.
     */
    public static OnboardingQuestionsBoxViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five collaborators go through in declared order.
        return Preconditions.checkNotNullFromProvides(appComponent.getVideoSettingsViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
