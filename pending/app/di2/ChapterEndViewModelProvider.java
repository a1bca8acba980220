package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.chapterend.ChapterEndViewModel;

public abstract class ChapterEndViewModelProvider implements c_2 {
    public static ChapterEndViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five collaborators go through in this exact order; a non-null result that is not a
        // ChapterEndViewModel throws ClassCastException.
        return (ChapterEndViewModel) b_2.d(appComponent.createNetworkStateViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
