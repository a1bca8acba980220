/*
 * Builds a BadgeViewModel through ActivityModule.createBadgeViewModel in one static call that
 * holds no state of its own.
 */
package app.di2;

import app.badges.BadgeViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.BadgeRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateBadgeViewModelFactory implements c_2 {
  public static BadgeViewModel provide(ActivityModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, BadgeRepository badgeRepository) {
    // The six dependencies pass through in declared order, badgeRepository last; the cast throws
    // ClassCastException if b_2.d returns an object of another type.
    return (BadgeViewModel) b_2.d(module.createBadgeViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, badgeRepository));
  }
}
