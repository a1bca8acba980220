/*
 * Supplies a LoginViewModel from an ActivityViewModelFactory. It takes the five shared
 * dependencies plus a LoginRepository and holds no state of its own.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import repository.LoginRepository;

import app.login.LoginViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class LoginViewModelProvider implements Factory {
  /**
   * The arguments reach provideLoginViewModel in declared order, with the LoginRepository last. A
   * null result makes checkNotNullFromProvides throw NullPointerException.
   */
  public static LoginViewModel provideLoginViewModel(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository, LoginRepository authRepository) {
    // LoginRepository is the only extra dependency beyond the shared set. The module result is
    // a LoginViewModel.
    return Preconditions.checkNotNullFromProvides(module.provideLoginViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, authRepository));
  }
}
