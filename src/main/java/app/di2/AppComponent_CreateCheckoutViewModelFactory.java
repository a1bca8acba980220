/*
 * Builds a ProfileFrameViewModel by forwarding the five shared dependencies to
 * DashboardViewModels.createCheckoutViewModel.
 */
package app.di2;

import app.profileframe.ProfileFrameViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AppComponent_CreateCheckoutViewModelFactory implements Factory<ProfileFrameViewModel> {
  public static ProfileFrameViewModel provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // A null result triggers NullPointerException from checkNotNullFromProvides. No argument is
    // checked before the call.
    return Preconditions.checkNotNullFromProvides(
        appComponent.createCheckoutViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
