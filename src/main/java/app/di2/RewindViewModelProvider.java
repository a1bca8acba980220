/*
 * Single static forwarder from DashboardViewModels to an app.rewind2 RewindViewModel. The class
 * keeps no fields.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.rewind2.RewindViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class RewindViewModelProvider implements Factory {
    /**
     * Builds the RewindViewModel via provideRewindViewModel, forwarding five dependencies
     * unchanged.
     */
    public static RewindViewModel provideRewindViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // checkNotNullFromProvides returns the module's result or throws NullPointerException when
        // it is null, so a null never reaches the caller.
        return Preconditions.checkNotNullFromProvides(
                instance.provideRewindViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
