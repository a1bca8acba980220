package app.di2;

import analytics.EventLogger;

import app.analytics.AnalyticsViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AnalyticsViewModelProvider implements Factory {
    /**
     * Static factory with no instance state. The five arguments reach ActivityViewModelFactory in
     * declaration order, and the result is an AnalyticsViewModel.
     */
    public static AnalyticsViewModel provideAnalyticsViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return Preconditions.checkNotNullFromProvides(instance.provideProgressViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
