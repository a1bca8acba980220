/*
 * Resolves a HomeViewModel through ActivityComponent.createHomeViewModel with six collaborators,
 * passes the result through Sf.b_2.d and casts it; no fields are kept.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.StreamRepository;

import app.home.HomeViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class HomeViewModelProvider implements c_2 {
    public static HomeViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, StreamRepository streamRepository) {
        // StreamRepository goes sixth; each argument is handed on unchanged, with no checks made
        // here.
        return (HomeViewModel) b_2.d(activityComponent.createHomeViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, streamRepository));
    }
}
