/*
 * Supplies a StreakViewModel from ActivityViewModelFactory.provideStreakViewModel, using only the
 * streak repository plus the common dependencies.
 */
package app.di2;

import app.streak.StreakViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.StreakRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class LocaleProvider implements c_2 {
  public static StreakViewModel provideLocale(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      StreakRepository streakRepository) {
    // Unlike DownloadQueueProvider, no RewardRepository is passed and provideStreakViewModel is
    // called instead of provideRewardStreakViewModel, and another result type makes the cast
    // throw.
    return (StreakViewModel) b_2.d(module.provideStreakViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, streakRepository));
  }
}
