/*
 * Asks ActivityViewModelFactory for the stories BaseViewModel with the five common dependencies,
 * routes it through b_2.d and casts it. With no fields, each call delegates afresh.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import app.ui.stories.BaseViewModel;

import Sf.b_2;

import Sf.c_2;

public abstract class EventBindingProvider implements c_2 {
    public static BaseViewModel provideBaseViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // If b_2.d yields a different runtime type, the failure appears here as
        // ClassCastException.
        return (BaseViewModel) b_2.d(instance.provideBaseViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
