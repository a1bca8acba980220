package app.di2;

import app.helper.DistinctLiveData;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.AuthRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.UserRepository2;

import otpverification.OtpVerificationViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Builds an OtpVerificationViewModel. After the shared five come authRepository, userRepository2
 * and distinctLiveData, in the order provideLoginViewModel declares them.
 */
public abstract class ProvideLoginViewModelFactory implements c_2 {
  public static OtpVerificationViewModel provide(ActivityModule module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository appMetricsRepository,
      AuthRepository authRepository, UserRepository2 userRepository2,
      DistinctLiveData distinctLiveData) {
    return (OtpVerificationViewModel) b_2.d(module.provideLoginViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, authRepository, userRepository2, distinctLiveData));
  }
}
