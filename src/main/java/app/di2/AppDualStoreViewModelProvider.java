/*
 * Supplies a DualStoreViewModel through DashboardViewModels. It passes the network helper, event
 * logger, user repository, app config and metrics repository in order, and rejects a null result.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.alertdialog.DualStoreViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class AppDualStoreViewModelProvider implements Factory {
  /**
   * Holds no state, so each call asks provideSharedHomeViewModel again. A null return becomes a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static DualStoreViewModel provideDualStoreViewModel(DashboardViewModels viewModels,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // Same DualStoreViewModel type as ActivityDualStoreViewModelProvider, built instead through
    // DashboardViewModels.provideSharedHomeViewModel. The two paths are independent.
    return Preconditions.checkNotNullFromProvides(viewModels.provideSharedHomeViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
