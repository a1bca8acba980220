/*
 * Resolves a RewardPresenter by calling ActivityViewModelFactory.provideRewardPresenter with the
 * five shared collaborators, returning it once Dagger's checkNotNullFromProvides finds it
 * non-null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.rewards.RewardPresenter;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class RewardPresenterProvider implements Factory {
    /**
     * There is no caching, so every call asks the component again; a null result throws
     * NullPointerException rather than reaching the caller.
     */
    public static RewardPresenter resolve(ActivityViewModelFactory activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five collaborators are forwarded in order.
        return Preconditions.checkNotNullFromProvides(activityComponent.provideRewardPresenter(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
