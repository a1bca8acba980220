package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.settings.SettingsViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class SettingsViewModelProvider implements c_2 {
    public static SettingsViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from ActivityComponent; a non-null result that is not a SettingsViewModel
        // throws ClassCastException, while null passes the cast unchanged.
        return (SettingsViewModel) b_2.d(activityComponent.provideYieldViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
