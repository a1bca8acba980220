package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import app.profile2.ProfileFrameViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class ProfileFrameViewModelProvider implements c_2 {
    public static ProfileFrameViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from ActivityComponent with the five common collaborators; any non-null result
        // that is not a ProfileFrameViewModel throws ClassCastException.
        return (ProfileFrameViewModel) b_2.d(activityComponent.provideSessionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
