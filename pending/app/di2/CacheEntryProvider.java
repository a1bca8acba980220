/*
 * Supplies a VideoAccessViewModel by forwarding the network helper, logger, repositories and
 * config to the activity view-model factory's provideVideoViewModel.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.VideoAccessRepository;

import video.VideoAccessViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class CacheEntryProvider implements c_2 {
  public static VideoAccessViewModel provideCacheEntry(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      VideoAccessRepository videoAccessRepository) {
    // The six arguments keep the parameter order, and a result that is not a VideoAccessViewModel
    // makes the cast throw.
    return (VideoAccessViewModel) b_2.d(module.provideVideoViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, videoAccessRepository));
  }
}
