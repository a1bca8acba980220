package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.rewards.RewardPresenter;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class RewardPresenterProvider implements c_2 {
    public static RewardPresenter resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five collaborators are forwarded in order; a non-null result other than a
        // RewardPresenter throws ClassCastException at the cast.
        return (RewardPresenter) b_2.d(activityComponent.provideRewardPresenter(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
