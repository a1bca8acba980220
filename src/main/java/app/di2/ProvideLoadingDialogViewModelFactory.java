/*
 * Static builder for a LoadingDialogViewModel on DashboardViewModels. The class holds nothing, so
 * every call goes to the module.
 */
package app.di2;

import app.loading.LoadingDialogViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Builds a LoadingDialogViewModel. Unlike most sibling factories, appMetricsRepository comes
 * before appConfig here, matching the order provideLoadingDialogViewModel takes.
 */
public abstract class ProvideLoadingDialogViewModelFactory implements Factory {
  /**
   * appConfig and appMetricsRepository have different types, so swapping them at a call site fails
   * to compile rather than passing the wrong object.
   */
  public static LoadingDialogViewModel provide(DashboardViewModels module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository,
      AppMetricsRepository appMetricsRepository, AppConfig appConfig) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoadingDialogViewModel(networkHelper, eventLogger, userRepository, appMetricsRepository, appConfig));
  }
}
