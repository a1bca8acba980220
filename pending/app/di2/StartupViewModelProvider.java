/*
 * Resolves a StartupViewModel through ActivityComponent.provideStartupViewModel with the five
 * shared collaborators, passing the result through Sf.b_2.d and casting it.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.startup.StartupViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class StartupViewModelProvider implements c_2 {
    public static StartupViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five arguments are handed on unchanged and in declared order; nothing is cached
        // between calls.
        return (StartupViewModel) b_2.d(activityComponent.provideStartupViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
