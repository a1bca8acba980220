/*
 * Resolves a SettingsViewModel by calling provideYieldViewModel on an ActivityViewModelFactory
 * with the five shared collaborators, then returning it after Dagger's non-null check.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.settings.SettingsViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class SettingsViewModelProvider implements Factory {
    /**
     * Arguments pass through in declared order; a null result makes checkNotNullFromProvides throw
     * NullPointerException.
     */
    public static SettingsViewModel resolve(ActivityViewModelFactory activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from ActivityComponent.
        return Preconditions.checkNotNullFromProvides(activityComponent.provideYieldViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
