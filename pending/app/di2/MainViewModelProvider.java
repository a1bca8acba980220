package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.viewmodel2.MainViewModel;

public abstract class MainViewModelProvider implements c_2 {
    public static MainViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Comes from ActivityComponent; UserStoryViewModelProvider calls the same-named method on
        // AppComponent instead. The result must be a MainViewModel.
        return (MainViewModel) b_2.d(activityComponent.provideSubscriptionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
