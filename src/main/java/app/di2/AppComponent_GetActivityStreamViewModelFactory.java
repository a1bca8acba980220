/*
 * Builds an oblaria SharedVideoViewModel from DashboardViewModels.getActivityStreamViewModel,
 * given the five shared dependencies.
 */
package app.di2;

import oblaria.SharedVideoViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import analytics.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Takes the same five inputs as AppComponent_CreateConfigViewModelFactory, but calls a different
 * module method and yields a SharedVideoViewModel.
 */
public abstract class AppComponent_GetActivityStreamViewModelFactory implements Factory<SharedVideoViewModel> {
  /**
   * Hands all five arguments to getActivityStreamViewModel unchanged and in order, then returns
   * the Preconditions.d result.
   */
  public static SharedVideoViewModel provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so provide
    // never returns null.
    return Preconditions.checkNotNullFromProvides(
        appComponent.getActivityStreamViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
