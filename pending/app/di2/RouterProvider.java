/*
 * Supplies the app.address AddressViewModel via ActivityViewModelFactory.provideAddressViewModel,
 * passing the network helper, logger, config and the user, common and address repositories.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.AddressRepository;

import app.address.AddressViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class RouterProvider implements c_2 {
  public static AddressViewModel provideRouter(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      AddressRepository addressRepository) {
    // DiffProvider instead casts to app.address2.AddressViewModel from createAddressViewModel, so
    // this cast depends on the app.address import.
    return (AddressViewModel) b_2.d(module.provideAddressViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, addressRepository));
  }
}
