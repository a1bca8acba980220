/*
 * Supplies the graph's ZenlaLiaViewModel, built by createFeedViewModel on DashboardViewModels from
 * the five shared view-model dependencies.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.zenlalia.ZenlaLiaViewModel;

public abstract class ZenlaLiaViewModelProvider implements Factory {
    /**
     * Unlike its neighbours this provider's method is named resolve; a null result makes
     * checkNotNullFromProvides throw.
     */
    public static ZenlaLiaViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Forwarded to AppComponent unchanged.
        return Preconditions.checkNotNullFromProvides(appComponent.createFeedViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
