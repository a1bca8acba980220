/*
 * Supplies the app.ui.stories2 StoryViewModel by forwarding the network helper, logger, config and
 * the user, common and story repositories to provideStoryViewModel.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.StoryRepository;
import app.remote.repository.UserRepository;

import app.ui.stories2.StoryViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class NetworkClientProvider implements c_2 {
  public static StoryViewModel provideNetworkClient(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository, StoryRepository storyRepository) {
    // This casts to the stories2 type, while FileStoreProvider uses provideStoryListViewModel and
    // the app.ui.stories type, so the two are not interchangeable.
    return (StoryViewModel) b_2.d(module.provideStoryViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, storyRepository));
  }
}
