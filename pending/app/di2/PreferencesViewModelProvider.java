/*
 * Resolves a PreferencesViewModel by calling ActivityComponent.provideTrackViewModel with the five
 * shared collaborators, then passing the result through Sf.b_2.d and casting it.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.preferences2.PreferencesViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class PreferencesViewModelProvider implements c_2 {
    public static PreferencesViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Arguments go through unchanged and in declared order; a mismatched non-null result type
        // throws ClassCastException at the cast.
        return (PreferencesViewModel) b_2.d(activityComponent.provideTrackViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
