/*
 * Obtains an AppViewModel from ActivityViewModelFactory by passing the five common dependencies in
 * declaration order, then routes it through b_2.d and casts it. The abstract class holds no
 * fields, so callers use the static method directly.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.plans.viewmodel.AppViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class StreamBindingProvider implements c_2 {
    public static AppViewModel provideAppViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (AppViewModel) b_2.d(instance.provideAppViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
