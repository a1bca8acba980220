package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.VideoAccessRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import video.VideoAccessViewModel;

import analytics.EventLogger;

public abstract class SyncProvider implements c_2 {
  public static VideoAccessViewModel provideSync(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      VideoAccessRepository videoAccessRepository) {
    // Same VideoAccessViewModel type as CacheEntryProvider, but this path goes through
    // DashboardViewModels.createVideoViewModel, so the two can change independently.
    return (VideoAccessViewModel) b_2.d(viewModels.createVideoViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, videoAccessRepository));
  }
}
