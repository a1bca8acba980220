package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.StoryRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.story.StoryViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class StoryViewModelProvider implements Factory {
  public static StoryViewModel provideStoryViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository, StoryRepository storyRepository) {
    // StoryViewModel is the app.story class here. Other providers return same-named types from
    // other packages, so the import decides the return type.
    return Preconditions.checkNotNullFromProvides(viewModels.createActivityStoryViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, storyRepository));
  }
}
