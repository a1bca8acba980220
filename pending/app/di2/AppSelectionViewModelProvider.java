package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import app.mylearning.SelectionViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class AppSelectionViewModelProvider implements c_2 {
    public static SelectionViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // App-level counterpart of ActivitySelectionViewModelProvider; both return
        // SelectionViewModel, and a non-null result of another type throws ClassCastException.
        return (SelectionViewModel) b_2.d(appComponent.createActivityScopedViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
