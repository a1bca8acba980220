/*
 * Supplies a StoreViewModel from an ActivityViewModelFactory through one static method that stores
 * nothing between calls.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.viewmodel.StoreViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class StoreViewModelProvider implements Factory {
  /**
   * provideStoreViewModel gets the five shared dependencies in declared order. A null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static StoreViewModel provideStoreViewModel(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository commonRepository) {
    // StoreViewModel here is the app.viewmodel class. NotificationProvider returns
    // store.StoreViewModel, a different type that shares the simple name.
    return Preconditions.checkNotNullFromProvides(module.provideStoreViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository));
  }
}
