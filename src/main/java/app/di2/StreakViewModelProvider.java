/*
 * Resolves a StreakViewModel by calling DashboardViewModels.createStreakViewModel with six
 * collaborators, returning the result once Dagger's checkNotNullFromProvides confirms it is
 * non-null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.StreakRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.streak3.StreakViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

/**
 * The class is abstract and declares only the static resolve, so it holds no instance state.
 */
public abstract class StreakViewModelProvider implements Factory {
    /**
     * StreakRepository goes sixth, after the five common collaborators.
     */
    public static StreakViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, StreakRepository streakRepository) {
        // Each call asks the component anew; a null result throws NullPointerException rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(appComponent.createStreakViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, streakRepository));
    }
}
