/*
 * Resolves a RewardsViewModel by forwarding eight collaborators to
 * ActivityComponent.provideRewardDateReferralViewModel, then passing the result through Sf.b_2.d
 * and casting it; no state is kept.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.RewardRepository;
import app.remote.repository.CurrentDateRepository;
import app.remote.repository.ReferralRepository;

import rewards.RewardsViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class RewardsViewModelProvider implements c_2 {
    public static RewardsViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, RewardRepository rewardRepository, CurrentDateRepository currentDateRepository, ReferralRepository referralRepository) {
        // RewardRepository, CurrentDateRepository and ReferralRepository follow the five shared
        // collaborators in that order; a non-null result of another type makes the cast throw
        // ClassCastException.
        return (RewardsViewModel) b_2.d(activityComponent.provideRewardDateReferralViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, rewardRepository, currentDateRepository, referralRepository));
    }
}
