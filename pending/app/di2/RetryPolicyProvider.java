package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import app.alertdialog.DualStoreViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class RetryPolicyProvider implements c_2 {
  public static DualStoreViewModel provideRetryPolicy(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // SettingsProvider yields the same DualStoreViewModel type via DashboardViewModels. This one
    // uses ActivityViewModelFactory, so each path can change independently.
    return (DualStoreViewModel) b_2.d(module.provideDualStoreViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
