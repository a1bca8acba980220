package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import noconnectivity.NoConnectivityViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class NoConnectivityViewModelProvider implements c_2 {
    public static NoConnectivityViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Arguments pass through in declared order; a non-null result that is not a
        // NoConnectivityViewModel throws ClassCastException at this cast.
        return (NoConnectivityViewModel) b_2.d(appComponent.provideSharedCourseViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
