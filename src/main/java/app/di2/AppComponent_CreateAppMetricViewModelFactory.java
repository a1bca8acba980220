/*
 * Builds a StreakPresenter from DashboardViewModels.createAppMetricViewModel, using the five
 * shared dependencies in the order received.
 */
package app.di2;

import caldetix.StreakPresenter;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AppComponent_CreateAppMetricViewModelFactory implements Factory<StreakPresenter> {
  public static StreakPresenter provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method yields null; any
    // non-null result comes back unchanged.
    return Preconditions.checkNotNullFromProvides(
        appComponent.createAppMetricViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
