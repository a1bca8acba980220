/*
 * Produces a ProfileViewModel by forwarding the five shared dependencies and a UserRepository2 to
 * ActivityComponent.provideProfileViewModel. Its value is returned after b_2.d.
 */
package app.di2;

import profile.ProfileViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.UserRepository2;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class ActivityComponent_ProvideProfileViewModelFactory implements c_2<ProfileViewModel> {
  public static ProfileViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      UserRepository2 userRepository2) {
    // UserRepository and UserRepository2 are separate parameters of distinct types and both are
    // passed on: the first in third place, the second last.
    return b_2.d(
        activityComponent.provideProfileViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            userRepository2));
  }
}
