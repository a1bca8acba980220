package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.StoryRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.story.StoryViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class SessionStoreProvider implements c_2 {
  public static StoryViewModel provideSessionStore(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository, StoryRepository storyRepository) {
    // StoryViewModel is the app.story class here. Other providers return same-named types from
    // other packages, so the import decides the cast target.
    return (StoryViewModel) b_2.d(viewModels.createActivityStoryViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, storyRepository));
  }
}
