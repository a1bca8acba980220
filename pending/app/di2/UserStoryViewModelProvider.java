package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.userstory.UserStoryViewModel;

public abstract class UserStoryViewModelProvider implements c_2 {
    public static UserStoryViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Calls the same-named method as MainViewModelProvider, but on AppComponent; the result
        // must be a UserStoryViewModel or the cast throws.
        return (UserStoryViewModel) b_2.d(appComponent.provideSubscriptionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
