/*
 * Yields a StoryViewModel2 from AppComponent.provideStoryViewModel, adding StoryRepository and
 * ByteRepository to the common five dependencies in one static call.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.ByteRepository;
import app.remote.repository.StoryRepository;
import app.remote.repository.UserRepository;

import app.story.StoryViewModel2;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class ProvideStoryViewModelFactory implements c_2 {
  public static StoryViewModel2 provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, StoryRepository storyRepository,
      ByteRepository byteRepository) {
    // storyRepository precedes byteRepository, matching provideStoryViewModel's order; the cast
    // throws ClassCastException if b_2.d returns an object of another type.
    return (StoryViewModel2) b_2.d(module.provideStoryViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, storyRepository, byteRepository));
  }
}
