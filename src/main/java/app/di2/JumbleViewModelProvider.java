/*
 * Resolves a JumbleViewModel by calling DashboardViewModels.provideShareViewModel with the five
 * shared collaborators, then returning the result after Dagger's non-null check.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import app.jumble.viewmodel.JumbleViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class JumbleViewModelProvider implements Factory {
    /**
     * The order is NetworkHelper, EventLogger, UserRepository, AppConfig, AppMetricsRepository; a
     * null result throws NullPointerException from checkNotNullFromProvides.
     */
    public static JumbleViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five collaborators are forwarded to AppComponent unchanged.
        return Preconditions.checkNotNullFromProvides(appComponent.provideShareViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
