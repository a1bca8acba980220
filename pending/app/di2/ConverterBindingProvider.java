/*
 * Produces a TriggerViewModel from DashboardViewModels using the five shared dependencies in
 * declaration order, then passes it through b_2.d and casts it. ParserBindingProvider binds the
 * same type from ActivityViewModelFactory instead.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.preferences2.TriggerViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class ConverterBindingProvider implements c_2 {
    public static TriggerViewModel provideTriggerViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (TriggerViewModel) b_2.d(instance.provideTriggerViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
