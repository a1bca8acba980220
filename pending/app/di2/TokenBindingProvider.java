package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.midevel.ShareRankViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class TokenBindingProvider implements c_2 {
    /**
     * Static factory on DashboardViewModels. The five shared dependencies pass through unchanged,
     * and the b_2.d result must be a ShareRankViewModel.
     */
    public static ShareRankViewModel provideShareRankViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (ShareRankViewModel) b_2.d(instance.provideShareRankViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
