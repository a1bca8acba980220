package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import app.video.quality.VideoQualityViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class VideoQualityViewModelProvider implements c_2 {
    public static VideoQualityViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Unlike VideoQualityAdapterProvider, this takes collaborators; a non-null result other
        // than VideoQualityViewModel throws ClassCastException at the cast.
        return (VideoQualityViewModel) b_2.d(appComponent.createBadgeViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
