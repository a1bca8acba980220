/*
 * Single static forwarder from DashboardViewModels to a DrateVioViewModel. The class has no
 * fields, so results depend only on the arguments and the module.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.dratevio.DrateVioViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class DrateVioViewModelProvider implements Factory {
    /**
     * Builds the DrateVioViewModel via provideDrateVioViewModel, forwarding five dependencies
     * unchanged.
     */
    public static DrateVioViewModel provideDrateVioViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // checkNotNullFromProvides hands back the module's result as is, or throws
        // NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideDrateVioViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
