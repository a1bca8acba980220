/*
 * Builds a FlagViewModel by forwarding the five shared dependencies to
 * DashboardViewModels.createActivityViewModel.
 */
package app.di2;

import app.flags.FlagViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AppComponent_CreateActivityViewModelFactory implements Factory<FlagViewModel> {
  public static FlagViewModel provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Dagger's checkNotNullFromProvides rejects a null from createActivityViewModel with
    // NullPointerException, so a returned FlagViewModel is never null.
    return Preconditions.checkNotNullFromProvides(
        appComponent.createActivityViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
