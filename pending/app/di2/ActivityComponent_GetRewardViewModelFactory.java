/*
 * Produces a RewardViewModel by passing the five shared dependencies plus a RewardRepository to
 * ActivityComponent.getRewardViewModel, then returns the value b_2.d yields.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.RewardRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import app.reward.RewardViewModel;
import Sf.b_2;
import Sf.c_2;

public abstract class ActivityComponent_GetRewardViewModelFactory implements c_2<RewardViewModel> {
  public static RewardViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      RewardRepository rewardRepository) {
    // Nothing is cached here: each call asks the component again, so any reuse of instances
    // depends on getRewardViewModel itself.
    return b_2.d(
        activityComponent.getRewardViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            rewardRepository));
  }
}
