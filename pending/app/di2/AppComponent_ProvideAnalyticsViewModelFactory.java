package app.di2;

import app.video.dialog.VideoViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * The import makes this app.video.dialog.VideoViewModel, a different class from the one
 * AppComponent_ProvideAppMetricViewModelFactory returns.
 */
public abstract class AppComponent_ProvideAnalyticsViewModelFactory implements c_2<VideoViewModel> {
  /**
   * Arguments pass through unchanged, in the order received.
   */
  public static VideoViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return b_2.d(
        appComponent.provideAnalyticsViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
