/*
 * Supplies a QuizViewModel by calling provideStreamViewModel on DashboardViewModels with seven
 * dependencies: the five common ones, then a LessonRemoteSource and a LessonProgressRepository.
 * The value returned passes through b_2.d and is cast.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import fillblanks.QuizViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class SessionBindingProvider implements c_2 {
    public static QuizViewModel provideStreamViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, LessonRemoteSource lessonRemoteSource, LessonProgressRepository lessonProgressRepository) {
        // The cast binds the module's provideStreamViewModel result to QuizViewModel and throws
        // ClassCastException if b_2.d returns any other type.
        return (QuizViewModel) b_2.d(instance.provideStreamViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonRemoteSource, lessonProgressRepository));
    }
}
