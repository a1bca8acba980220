/*
 * Static bridge from DashboardViewModels to a SharedImagePickerViewModel. The method passes on the
 * network helper, event logger, user repository, app config and metrics repository in that order
 * and returns the checked result.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.imagepicker.SharedImagePickerViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class AppSharedImagePickerViewModelProvider implements Factory {
  /**
   * createStoryViewModel does the construction, and a null result throws NullPointerException
   * inside checkNotNullFromProvides.
   */
  public static SharedImagePickerViewModel provideSharedImagePickerViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // Callers receive SharedImagePickerViewModel whatever the module method's name suggests.
    return Preconditions.checkNotNullFromProvides(viewModels.createStoryViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
