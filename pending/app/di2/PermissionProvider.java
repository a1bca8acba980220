package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.AuthRepository;

import app.login.LoginViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class PermissionProvider implements c_2 {
  public static LoginViewModel providePermission(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository, AuthRepository authRepository) {
    // AuthRepository is the only extra dependency beyond the shared set. The module result must be
    // a LoginViewModel, or this cast throws ClassCastException.
    return (LoginViewModel) b_2.d(module.provideLoginViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, authRepository));
  }
}
