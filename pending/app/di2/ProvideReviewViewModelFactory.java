package app.di2;

import app.loading.LoadingDialogViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Builds a LoadingDialogViewModel. Unlike most sibling factories, appMetricsRepository comes
 * before appConfig here, matching the order provideReviewViewModel takes.
 */
public abstract class ProvideReviewViewModelFactory implements c_2 {
  public static LoadingDialogViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository,
      AppMetricsRepository appMetricsRepository, AppConfig appConfig) {
    return (LoadingDialogViewModel) b_2.d(module.provideReviewViewModel(networkHelper, eventLogger, userRepository, appMetricsRepository, appConfig));
  }
}
