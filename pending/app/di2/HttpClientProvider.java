package app.di2;

import Sf.b_2;
import Sf.c_2;

import app.address3.AddressAdapter;

public abstract class HttpClientProvider implements c_2 {
  public static AddressAdapter provideHttpClient(ActivityViewModelFactory module) {
    // Takes no dependencies, and the result must be an app.address3 AddressAdapter.
    return (AddressAdapter) b_2.d(module.createAddressAdapter());
  }
}
