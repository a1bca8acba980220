/*
 * Resolves a SelectionViewModel from an ActivityViewModelFactory by calling createAnswerViewModel
 * with the five shared collaborators, then returning it after Dagger's non-null check.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import app.mylearning.SelectionViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class ActivitySelectionViewModelProvider implements Factory {
    /**
     * The value is returned unchanged when it is non-null; a null from createAnswerViewModel makes
     * checkNotNullFromProvides throw NullPointerException instead of reaching callers.
     */
    public static SelectionViewModel resolve(ActivityViewModelFactory activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Activity-level counterpart of AppSelectionViewModelProvider; both return
        // app.mylearning.SelectionViewModel through different component methods.
        return Preconditions.checkNotNullFromProvides(activityComponent.createAnswerViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
