/*
 * Writes a NetworkHelper straight into ConnectivityView's networkHelper field; the private
 * constructor keeps this class static-only.
 */
package app.ui.connectivity;

import app.network2.NetworkHelper;
import ui.connectivity.ConnectivityView;

/** Fills ConnectivityView's injected field for DeliveryInjector. */
public final class ConnectivityViewInjector {
  private ConnectivityViewInjector() {
  }

  public static void injectNetworkHelper(ConnectivityView instance, NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }
}
