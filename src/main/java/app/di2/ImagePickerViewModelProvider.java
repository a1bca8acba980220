/*
 * Creates an ImagePickerViewModel for DashboardViewModels callers through one static method. It
 * forwards the five shared dependencies in declared order and keeps nothing between calls.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.imagepicker.ImagePickerViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ImagePickerViewModelProvider implements Factory {
  /**
   * createOnboardingViewModel builds the result, and checkNotNullFromProvides turns a null from it
   * into a NullPointerException.
   */
  public static ImagePickerViewModel provideImagePickerViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // Returns an ImagePickerViewModel. The SharedImagePickerViewModel type comes from
    // AppSharedImagePickerViewModelProvider, so choose the provider by the type callers need.
    return Preconditions.checkNotNullFromProvides(viewModels.createOnboardingViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
