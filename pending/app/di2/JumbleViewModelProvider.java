package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import app.jumble.viewmodel.JumbleViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class JumbleViewModelProvider implements c_2 {
    public static JumbleViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five collaborators are forwarded to AppComponent unchanged; a non-null result that
        // is not a JumbleViewModel throws ClassCastException.
        return (JumbleViewModel) b_2.d(appComponent.provideShareViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
