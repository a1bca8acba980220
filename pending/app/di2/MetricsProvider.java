package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.viewmodel4.LoadingViewModel;

public abstract class MetricsProvider implements c_2 {
  public static LoadingViewModel provideMetrics(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository) {
    // The returned object must be an app.viewmodel4 LoadingViewModel. Any other type from the
    // module throws ClassCastException here rather than at the call site.
    return (LoadingViewModel) b_2.d(viewModels.createActivityQuizViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
