package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.viewmodel4.LoadingViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ActivityLoadingViewModelProvider implements Factory {
    /**
     * Static forwarder with no state. ActivityViewModelFactory receives the common five
     * dependencies in order, and the result is a LoadingViewModel.
     */
    public static LoadingViewModel provideLoadingViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideStatsViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
