/*
 * Resolves a TickDetailViewModel by calling DashboardViewModels.provideTickDetailViewModel with
 * the five shared collaborators, returning it once Dagger's checkNotNullFromProvides finds it
 * non-null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.feature.tickdetail.TickDetailViewModel;

public abstract class TickDetailViewModelProvider implements Factory {
    /**
     * Arguments go through unchanged and in declared order; a null view model throws
     * NullPointerException here.
     */
    public static TickDetailViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from AppComponent.
        return Preconditions.checkNotNullFromProvides(appComponent.provideTickDetailViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
