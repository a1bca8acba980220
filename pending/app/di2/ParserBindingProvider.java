/*
 * Obtains a TriggerViewModel from ActivityViewModelFactory by passing the five common dependencies
 * in order, then routes it through b_2.d and casts it. ConverterBindingProvider binds the same
 * type from DashboardViewModels, so the module instance supplied decides which factory method
 * runs.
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

public abstract class ParserBindingProvider implements c_2 {
    public static TriggerViewModel provideTriggerViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (TriggerViewModel) b_2.d(instance.provideTriggerViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
