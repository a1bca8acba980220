/*
 * Supplies an OtpVerificationViewModel through ActivityViewModelFactory.provideLoginViewModel in
 * one static call that keeps no state, so the module is the sole source of each instance.
 */
package app.di2;

import app.helper.DistinctLiveData;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import repository.LoginRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.ProfileRepository;

import otpverification.OtpVerificationViewModel;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Builds an OtpVerificationViewModel. After the shared five come authRepository, profileRepository
 * and distinctLiveData, in the order provideLoginViewModel declares them.
 */
public abstract class ProvideLoginViewModelFactory implements Factory {
  /**
   * authRepository is typed LoginRepository from the repository package, unlike the
   * app.remote.repository types beside it, so callers must supply it by that type.
   */
  public static OtpVerificationViewModel provide(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository appMetricsRepository,
      LoginRepository authRepository, ProfileRepository profileRepository,
      DistinctLiveData distinctLiveData) {
    // The eight inputs pass through unchecked; only the result is checked, and
    // checkNotNullFromProvides throws NullPointerException when provideLoginViewModel returns
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideLoginViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, authRepository, profileRepository, distinctLiveData));
  }
}
