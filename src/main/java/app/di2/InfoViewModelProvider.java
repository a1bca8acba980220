/*
 * Produces an InfoViewModel from a DashboardViewModels instance through a single static method,
 * with no fields and no caching.
 */
package app.di2;

import analytics.EventLogger;

import app.bottomsheet.InfoViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class InfoViewModelProvider implements Factory {
    /**
     * Static, stateless forwarder. The five dependencies go to
     * DashboardViewModels.provideInfoViewModel in order, and the result is an InfoViewModel.
     */
    public static InfoViewModel provideInfoViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The call goes to createSettingsViewModel. Its result passes through
        // checkNotNullFromProvides, which throws NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(instance.createSettingsViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
