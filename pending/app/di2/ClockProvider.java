package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import app.imagepicker.ImagePickerViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ClockProvider implements c_2 {
  public static ImagePickerViewModel provideClock(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // Casts to ImagePickerViewModel. The SharedImagePickerViewModel type comes from
    // ImageLoaderProvider, so choose the provider by the type callers need.
    return (ImagePickerViewModel) b_2.d(viewModels.createOnboardingViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
