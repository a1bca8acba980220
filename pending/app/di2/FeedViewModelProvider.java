package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import feed.FeedViewModel;

public abstract class FeedViewModelProvider implements c_2 {
    public static FeedViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Forwarded to AppComponent unchanged; any non-null result other than a FeedViewModel
        // throws ClassCastException here.
        return (FeedViewModel) b_2.d(appComponent.createFeedViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
