package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.viewmodel4.LoadingViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class PolicyBindingProvider implements c_2 {
    /**
     * Static forwarder with no state. ActivityViewModelFactory receives the common five
     * dependencies in order, and the result is cast to LoadingViewModel.
     */
    public static LoadingViewModel provideLoadingViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (LoadingViewModel) b_2.d(instance.provideLoadingViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
