/*
 * Resolves an oblaria.SharedVideoViewModel from ActivityViewModelFactory.getSubjectViewModel,
 * returning it only after Dagger's checkNotNullFromProvides has confirmed it is non-null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import oblaria.SharedVideoViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class SharedVideoViewModelProvider implements Factory {
    /**
     * The check covers only the result; the five collaborators are passed on unchecked, so a null
     * among them goes straight to the component.
     */
    public static SharedVideoViewModel resolve(ActivityViewModelFactory activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from ActivityViewModelFactory with the five common collaborators in order.
        return Preconditions.checkNotNullFromProvides(activityComponent.getSubjectViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
