/*
 * Single abstract method taking a ConnectivityView, so a lambda can implement it.
 */
package app.di;

import ui.connectivity.ConnectivityView;

public interface NavigationCallback {
    void navigateTo(ConnectivityView connectivityView);
}
