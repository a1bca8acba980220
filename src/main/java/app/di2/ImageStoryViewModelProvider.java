/*
 * Builds a ui.imagestory ImageStoryViewModel from DashboardViewModels with one static call. The
 * class stores nothing, so each call reaches the module again.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.ShareRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import ui.imagestory.ImageStoryViewModel;

import analytics.EventLogger;

public abstract class ImageStoryViewModelProvider implements Factory {
  /**
   * provideShareViewModel receives the six arguments in declared order, with ShareRepository last.
   * checkNotNullFromProvides throws NullPointerException if it returns null.
   */
  public static ImageStoryViewModel provideImageStoryViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository, ShareRepository shareRepository) {
    // Requires ShareRepository in addition to the common dependencies. The result is a
    // ui.imagestory ImageStoryViewModel.
    return Preconditions.checkNotNullFromProvides(viewModels.provideShareViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, shareRepository));
  }
}
