/*
 * Yields a FramesViewModel from ActivityModule.createProfileViewModel, fed the common five
 * dependencies plus a UserRepository2.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.UserRepository2;

import app.ui.frames.FramesViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateProfileViewModelFactory implements c_2 {
  public static FramesViewModel provide(ActivityModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, UserRepository2 userRepository2) {
    // userRepository and userRepository2 are separate types in separate slots, the second one
    // last; the cast throws ClassCastException if b_2.d returns another type.
    return (FramesViewModel) b_2.d(module.createProfileViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, userRepository2));
  }
}
