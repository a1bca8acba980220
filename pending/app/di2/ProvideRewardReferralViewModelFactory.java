/*
 * Yields a ReferralViewModel from ActivityModule.provideRewardReferralViewModel, adding
 * RewardRepository and ReferralRepository to the common five dependencies in one static call.
 */
package app.di2;

import app.referral2.ReferralViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.ReferralRepository;
import app.remote.repository.RewardRepository;
import app.remote.repository.UserRepository;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class ProvideRewardReferralViewModelFactory implements c_2 {
  public static ReferralViewModel provide(ActivityModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, RewardRepository rewardRepository,
      ReferralRepository referralRepository) {
    // rewardRepository goes before referralRepository, the order provideRewardReferralViewModel
    // declares; the cast throws ClassCastException if b_2.d returns an object of another type.
    return (ReferralViewModel) b_2.d(module.provideRewardReferralViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, rewardRepository, referralRepository));
  }
}
