package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import oblaria.SharedVideoViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class SharedVideoViewModelProvider implements c_2 {
    public static SharedVideoViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from ActivityComponent with the five common collaborators in order; a non-null
        // result that is not a SharedVideoViewModel fails the cast.
        return (SharedVideoViewModel) b_2.d(activityComponent.getSubjectViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
