package app.di2;

import app.remote.repository.UserRepository;

import app.player.VideoViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;

public abstract class VideoViewModelProvider implements c_2 {
    public static VideoViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Forwards the five collaborators to AppComponent in declared order; any non-null result
        // other than VideoViewModel fails the cast.
        return (VideoViewModel) b_2.d(appComponent.getRemoteConfigViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
