/*
 * Produces the video package's VideoViewModel from AppComponent.provideAppMetricViewModel using
 * the five shared dependencies, returned through b_2.d.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import video.VideoViewModel;
import Sf.b_2;
import Sf.c_2;

/**
 * This is a different type from app.video.dialog.VideoViewModel, which
 * AppComponent_ProvideVideoViewModelFactory builds.
 */
public abstract class AppComponent_ProvideAppMetricViewModelFactory implements c_2<VideoViewModel> {
  public static VideoViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return b_2.d(
        appComponent.provideAppMetricViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
