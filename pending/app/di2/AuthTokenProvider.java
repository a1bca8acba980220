package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.ShareRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import ui.imagestory.ImageStoryViewModel;

import analytics.EventLogger;

public abstract class AuthTokenProvider implements c_2 {
  public static ImageStoryViewModel provideAuthToken(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository, ShareRepository shareRepository) {
    // Requires ShareRepository in addition to the common dependencies. The result must be a
    // ui.imagestory ImageStoryViewModel, or the cast throws ClassCastException.
    return (ImageStoryViewModel) b_2.d(viewModels.provideShareViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, shareRepository));
  }
}
