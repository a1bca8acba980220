/*
 * Resolves a ProfileFrameViewModel from ActivityViewModelFactory.provideSessionViewModel using the
 * five shared collaborators, then returns it after Dagger's checkNotNullFromProvides.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import app.profile2.ProfileFrameViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class ProfileFrameViewModelProvider implements Factory {
    /**
     * Arguments keep their declared order; if provideSessionViewModel returns null,
     * checkNotNullFromProvides throws NullPointerException instead of handing null to the caller.
     */
    public static ProfileFrameViewModel resolve(ActivityViewModelFactory activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from ActivityViewModelFactory with the five common collaborators.
        return Preconditions.checkNotNullFromProvides(activityComponent.provideSessionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
