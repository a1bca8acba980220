/*
 * Supplies a ForceAppUpdateViewModel from an ActivityViewModelFactory rather than
 * DashboardViewModels, and keeps no state of its own.
 */
package app.di2;

import analytics.EventLogger;

import app.forceupdate.ForceAppUpdateViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ForceAppUpdateViewModelProvider implements Factory {
    /**
     * Stateless static factory. ActivityViewModelFactory receives the five dependencies in
     * declaration order, and the result is a ForceAppUpdateViewModel.
     */
    public static ForceAppUpdateViewModel provideForceAppUpdateViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The instance comes from provideHelpViewModel. checkNotNullFromProvides returns it
        // unchanged or throws NullPointerException when it is null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideHelpViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
