/*
 * Supplies the graph's VideoAccessViewModel by passing the shared view-model dependencies plus the
 * video access repository to DashboardViewModels.createVideoViewModel.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.VideoAccessRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import video.VideoAccessViewModel;

import analytics.EventLogger;

public abstract class VideoAccessViewModelProvider implements Factory {
  /**
   * The repository parameter is the one dependency beyond the five every view model here takes; a
   * null from createVideoViewModel makes checkNotNullFromProvides throw rather than return it.
   */
  public static VideoAccessViewModel provideVideoAccessViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository,
      VideoAccessRepository videoAccessRepository) {
    // Same VideoAccessViewModel type as CacheEntryProvider, but this path goes through
    // DashboardViewModels.createVideoViewModel, so the two can change independently.
    return Preconditions.checkNotNullFromProvides(viewModels.createVideoViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, videoAccessRepository));
  }
}
