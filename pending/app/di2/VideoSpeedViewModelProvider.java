package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import app.video.VideoSpeedViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class VideoSpeedViewModelProvider implements c_2 {
    public static VideoSpeedViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Arguments go to AppComponent unchanged; any non-null result that is not a
        // VideoSpeedViewModel throws ClassCastException here.
        return (VideoSpeedViewModel) b_2.d(appComponent.createStoreViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
