package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import app.viewmodel.StoreViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class AnalyticsProvider implements c_2 {
  public static StoreViewModel provideAnalytics(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // StoreViewModel here is the app.viewmodel class. NotificationProvider returns
    // store.StoreViewModel, a different type that shares the simple name.
    return (StoreViewModel) b_2.d(module.provideSettingsViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
