/*
 * Supplies the app.lesson3 LessonViewModel by passing the network helper, event logger, user
 * repository, app config and metrics repository to
 * ActivityViewModelFactory.provideDashboardViewModel.
 */
package app.di2;

import analytics.EventLogger;

import app.lesson3.LessonViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ActivityLessonViewModelProvider implements Factory {
    /**
     * Returns app.lesson3.LessonViewModel, a different type from the app.presenter.LessonViewModel
     * built by StorageBindingProvider and DatabaseBindingProvider. Check imports when editing.
     */
    public static LessonViewModel provideLessonViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // This class keeps no instance between calls, so each call asks the factory again. A null
        // return is turned into a NullPointerException by checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideDashboardViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
