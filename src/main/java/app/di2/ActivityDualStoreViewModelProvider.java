/*
 * Builds a DualStoreViewModel by forwarding the network helper, event logger, user repository, app
 * config and metrics repository to ActivityViewModelFactory, then null-checks the result.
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

public abstract class ActivityDualStoreViewModelProvider implements Factory {
  /**
   * Nothing is cached here, so each call returns whatever the factory produces. A null from the
   * factory becomes a NullPointerException.
   */
  public static DualStoreViewModel provideDualStoreViewModel(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // AppDualStoreViewModelProvider yields the same DualStoreViewModel type via
    // DashboardViewModels. This one uses ActivityViewModelFactory, so each path can change
    // independently.
    return Preconditions.checkNotNullFromProvides(module.provideDualStoreViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
