/*
 * Resolves a SupportViewModel from DashboardViewModels.provideSupportViewModel with the five
 * shared collaborators, then returns it after Dagger's non-null check.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.screens.SupportViewModel;

public abstract class SupportViewModelProvider implements Factory {
    /**
     * checkNotNullFromProvides hands back the same object, or throws NullPointerException when the
     * component returns null; nothing is cached here.
     */
    public static SupportViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Parameters are forwarded unchanged and in order.
        return Preconditions.checkNotNullFromProvides(appComponent.provideSupportViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
