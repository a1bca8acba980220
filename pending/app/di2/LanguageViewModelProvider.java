package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import app.ui.language.LanguageViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class LanguageViewModelProvider implements c_2 {
    public static LanguageViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Arguments pass through in declared order; any non-null result other than a
        // LanguageViewModel throws ClassCastException at the cast.
        return (LanguageViewModel) b_2.d(appComponent.createProgressViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
