/*
 * Supplies a StreakViewModel from ActivityViewModelFactory.provideRewardStreakViewModel, which
 * takes a RewardRepository in addition to the streak repository and the common dependencies.
 */
package app.di2;

import app.streak.StreakViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.RewardRepository;
import app.remote.repository.StreakRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class DownloadQueueProvider implements c_2 {
  public static StreakViewModel provideDownloadQueue(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository, StreakRepository streakRepository,
      RewardRepository rewardRepository) {
    // Compared with LocaleProvider's call, the extra rewardRepository argument goes last, and a
    // result that is not a StreakViewModel makes the cast throw.
    return (StreakViewModel) b_2.d(module.provideRewardStreakViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, streakRepository, rewardRepository));
  }
}
