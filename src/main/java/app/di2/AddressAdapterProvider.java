/*
 * Supplies an AddressAdapter from ActivityViewModelFactory.createAddressAdapter, and Dagger's
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.address3.AddressAdapter;

public abstract class AddressAdapterProvider implements Factory {
  public static AddressAdapter provideAddressAdapter(ActivityViewModelFactory module) {
    return Preconditions.checkNotNullFromProvides(module.createAddressAdapter());
  }
}
