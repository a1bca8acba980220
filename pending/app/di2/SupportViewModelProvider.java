package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.screens.SupportViewModel;

public abstract class SupportViewModelProvider implements c_2 {
    public static SupportViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Parameters are forwarded unchanged and in order; any non-null result other than a
        // SupportViewModel throws ClassCastException here.
        return (SupportViewModel) b_2.d(appComponent.provideFeedViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
