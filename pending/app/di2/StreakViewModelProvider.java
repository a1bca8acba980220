package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.StreakRepository;

import Sf.b_2;
import Sf.c_2;

import app.streak3.StreakViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class StreakViewModelProvider implements c_2 {
    /**
     * StreakRepository goes sixth, after the five common collaborators; a non-null result other
     * than StreakViewModel throws ClassCastException at the cast.
     */
    public static StreakViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, StreakRepository streakRepository) {
        return (StreakViewModel) b_2.d(appComponent.createStreakViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, streakRepository));
    }
}
