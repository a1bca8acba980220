package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.midevel.ShareRankViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ShareRankViewModelProvider implements Factory {
    /**
     * Static factory on DashboardViewModels. The five shared dependencies pass through unchanged,
     * and the Preconditions.d result must be a ShareRankViewModel.
     */
    public static ShareRankViewModel provideShareRankViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return Preconditions.checkNotNullFromProvides(instance.getProgressViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
