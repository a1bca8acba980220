package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import app.alertdialog.DualStoreViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class SettingsProvider implements c_2 {
  public static DualStoreViewModel provideSettings(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // Same DualStoreViewModel type as RetryPolicyProvider, built instead through
    // DashboardViewModels.provideSharedHomeViewModel. The two paths are independent.
    return (DualStoreViewModel) b_2.d(viewModels.provideSharedHomeViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
