package app.di2;

import app.profile3.CreateProfileViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LocalFilesRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.UserRepository2;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import java.io.File;
import Sf.b_2;
import Sf.c_2;

/**
 * Abstract and stateless; only the static provide is called.
 */
public abstract class AppComponent_CreateProfileViewModelFactory implements c_2<CreateProfileViewModel> {
  /**
   * UserRepository2, File and LocalFilesRepository follow the shared five in that order. The file
   * is handed over as received and is neither checked nor opened here.
   */
  public static CreateProfileViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      UserRepository2 userRepository2,
      File file,
      LocalFilesRepository localFilesRepository) {
    return b_2.d(
        appComponent.createProfileViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            userRepository2,
            file,
            localFilesRepository));
  }
}
