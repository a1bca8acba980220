package app.di2;

import caldetix.StreakPresenter;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * Returns a StreakPresenter through createAppMetricViewModel. The five shared dependencies pass
 * through unchanged and in order.
 */
public abstract class AppComponent_CreateAppMetricViewModelFactory implements c_2<StreakPresenter> {
  public static StreakPresenter provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return b_2.d(
        appComponent.createAppMetricViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
