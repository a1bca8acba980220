package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import app.imagepicker.SharedImagePickerViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ImageLoaderProvider implements c_2 {
  public static SharedImagePickerViewModel provideImageLoader(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // Callers receive SharedImagePickerViewModel whatever the module method's name suggests. A
    // result of any other type throws ClassCastException at this cast.
    return (SharedImagePickerViewModel) b_2.d(viewModels.createStoryViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
