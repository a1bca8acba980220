/*
 * Builds a CreateProfileViewModel by forwarding eight dependencies to
 * DashboardViewModels.createProfileViewModel. These are the shared five plus a ProfileRepository,
 * a File and a LocalFilesRepository.
 */
package app.di2;

import app.profile3.CreateProfileViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LocalFilesRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.ProfileRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import java.io.File;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * The class is abstract and holds only a static method, so it works without an instance.
 */
public abstract class AppComponent_CreateProfileViewModelFactory implements Factory<CreateProfileViewModel> {
  /**
   * ProfileRepository, File and LocalFilesRepository follow the shared five in that order. The file
   * is handed over as received and is neither checked nor opened here.
   */
  public static CreateProfileViewModel provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      ProfileRepository profileRepository,
      File file,
      LocalFilesRepository localFilesRepository) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if createProfileViewModel
    // returns null; a non-null result is returned unchanged. Nothing is cached, so each call
    // reaches the module again.
    return Preconditions.checkNotNullFromProvides(
        appComponent.createProfileViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            profileRepository,
            file,
            localFilesRepository));
  }
}
