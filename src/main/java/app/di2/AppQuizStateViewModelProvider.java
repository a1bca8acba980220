/*
 * Produces a QuizStateViewModel for DashboardViewModels callers through a single static method. No
 * fields are kept, so every call goes straight to the module.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.quiz3.QuizStateViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AppQuizStateViewModelProvider implements Factory {
    /**
     * DashboardViewModels counterpart of ActivityQuizStateViewModelProvider. The five dependencies
     * pass through in order, and the result is a QuizStateViewModel.
     */
    public static QuizStateViewModel provideQuizStateViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // createTrackerViewModel builds the object. A null from it makes checkNotNullFromProvides
        // throw NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.createTrackerViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
