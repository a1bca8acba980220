/*
 * Supplies the app.ui.stories StoryViewModel by passing the network helper, logger, user and
 * common repositories, config and story repository to provideStoryListViewModel.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.StoryRepository;
import app.remote.repository.UserRepository;

import app.ui.stories.StoryViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class FileStoreProvider implements c_2 {
  public static StoryViewModel provideFileStore(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository, StoryRepository storyRepository) {
    // The cast is to app.ui.stories.StoryViewModel, not the app.ui.stories2 type that
    // NetworkClientProvider returns, so changing the import changes the check.
    return (StoryViewModel) b_2.d(module.provideStoryListViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, storyRepository));
  }
}
