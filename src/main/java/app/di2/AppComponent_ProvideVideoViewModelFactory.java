/*
 * Builds an app.video.dialog VideoViewModel from DashboardViewModels.provideVideoViewModel, using
 * the five shared dependencies.
 */
package app.di2;

import app.video.dialog.VideoViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import analytics.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AppComponent_ProvideVideoViewModelFactory implements Factory<VideoViewModel> {
  public static VideoViewModel provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // checkNotNullFromProvides turns a null from provideVideoViewModel into a
    // NullPointerException; otherwise the instance is returned as is.
    return Preconditions.checkNotNullFromProvides(
        appComponent.provideVideoViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
