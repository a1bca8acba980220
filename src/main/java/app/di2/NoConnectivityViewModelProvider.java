/*
 * Resolves a NoConnectivityViewModel from DashboardViewModels.provideSharedCourseViewModel with
 * the five shared collaborators, then returns it after Dagger's non-null check.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import noconnectivity.NoConnectivityViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class NoConnectivityViewModelProvider implements Factory {
    /**
     * checkNotNullFromProvides returns the object unchanged, or throws NullPointerException when
     * the component method returns null; nothing is cached.
     */
    public static NoConnectivityViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Arguments pass through in declared order.
        return Preconditions.checkNotNullFromProvides(appComponent.provideSharedCourseViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
