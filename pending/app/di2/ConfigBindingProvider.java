/*
 * Obtains a ShareViewModel from DashboardViewModels by passing six dependencies positionally, then
 * runs the result through b_2.d and casts it. Nothing is stored between calls.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.ShareRepository;
import app.remote.repository.UserRepository;

import app.share.ShareViewModel;

import Sf.b_2;

import Sf.c_2;

public abstract class ConfigBindingProvider implements c_2 {
    public static ShareViewModel provideShareViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppMetricsRepository appMetricsRepository, AppConfig appConfig, ShareRepository shareRepository) {
        // Here appMetricsRepository comes before appConfig, the reverse of several sibling
        // providers, matching this method's own parameter order.
        return (ShareViewModel) b_2.d(instance.provideShareViewModel(networkHelper, eventLogger, userRepository, appMetricsRepository, appConfig, shareRepository));
    }
}
