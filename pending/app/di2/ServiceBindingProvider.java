/*
 * Obtains a DownloadViewModel from DashboardViewModels by passing the five common dependencies in
 * declaration order, then routes it through b_2.d and casts it. There are no fields, so every call
 * delegates straight to the module.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.rewind3.DownloadViewModel;

import Sf.b_2;

import Sf.c_2;

public abstract class ServiceBindingProvider implements c_2 {
    public static DownloadViewModel provideDownloadViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (DownloadViewModel) b_2.d(instance.provideDownloadViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
