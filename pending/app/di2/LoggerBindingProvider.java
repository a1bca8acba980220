package app.di2;

import analytics.EventLogger;

import app.forceupdate.ForceAppUpdateViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class LoggerBindingProvider implements c_2 {
    /**
     * Stateless static factory. ActivityViewModelFactory receives the five dependencies in
     * declaration order, and the b_2.d result is cast to ForceAppUpdateViewModel.
     */
    public static ForceAppUpdateViewModel provideForceAppUpdateViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (ForceAppUpdateViewModel) b_2.d(instance.provideForceAppUpdateViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
