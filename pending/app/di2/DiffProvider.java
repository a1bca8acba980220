/*
 * Supplies the app.address2 AddressViewModel by calling
 * ActivityViewModelFactory.createAddressViewModel with the network helper, logger, three
 * repositories and config.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.CommonRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.AddressRepository;

import Sf.b_2;
import Sf.c_2;

import app.address2.AddressViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class DiffProvider implements c_2 {
  public static AddressViewModel provideDiff(ActivityViewModelFactory module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, CommonRepository commonRepository,
      AddressRepository addressRepository) {
    // The cast throws if the module returns a different AddressViewModel type, such as the
    // app.address one that RouterProvider returns.
    return (AddressViewModel) b_2.d(module.createAddressViewModel(networkHelper, eventLogger, userRepository, appConfig, commonRepository, addressRepository));
  }
}
