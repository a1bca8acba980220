/*
 * Supplies a store.StoreViewModel through ActivityViewModelFactory.provideAppStoreListViewModel,
 * passing the network helper, logger, config and the user, common and app repositories.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.AppRepository;

import store.StoreViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class NotificationProvider implements c_2 {
  public static StoreViewModel provideNotification(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository, AppRepository appRepository) {
    // Arguments keep the parameter order, and if the module returns something other than a
    // StoreViewModel, the cast throws ClassCastException.
    return (StoreViewModel) b_2.d(module.provideAppStoreListViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, appRepository));
  }
}
