package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.feature.tickdetail.TickDetailViewModel;

public abstract class TickDetailViewModelProvider implements c_2 {
    public static TickDetailViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from AppComponent; a non-null result other than TickDetailViewModel throws
        // ClassCastException, while null passes the cast unchanged.
        return (TickDetailViewModel) b_2.d(appComponent.provideProfileViewModel2(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
