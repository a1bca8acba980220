/*
 * Supplies a QuizStateViewModel by passing five shared dependencies to
 * ActivityViewModelFactory.createQuizStateViewModel. A null result is rejected with
 * NullPointerException.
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

/**
 * Abstract and field-free, so the static method below is its whole behaviour.
 */
public abstract class ActivityQuizStateViewModelProvider implements Factory {
    /**
     * AppQuizStateViewModelProvider yields the same QuizStateViewModel type from
     * DashboardViewModels. This binding goes through ActivityViewModelFactory with identical
     * arguments.
     */
    public static QuizStateViewModel provideQuizStateViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Arguments go through in the order received. Nothing is cached here, so each call asks
        // the factory again.
        return Preconditions.checkNotNullFromProvides(instance.createQuizStateViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
