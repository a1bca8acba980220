/*
 * Builds a LessonProgressViewModel by handing seven dependencies to DashboardViewModels in the
 * order received. It then casts what b_2.d returns for that result. The class is abstract and has
 * no fields, so callers use the static method directly.
 */
package app.di2;

import analytics.EventLogger;

import app.lesson.html.LessonProgressViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class AuthBindingProvider implements c_2 {
    public static LessonProgressViewModel provideLessonProgressViewModel(DashboardViewModels instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, LessonRemoteSource lessonRemoteSource, LessonProgressRepository lessonProgressRepository) {
        // The cast throws ClassCastException if b_2.d hands back anything other than a
        // LessonProgressViewModel.
        return (LessonProgressViewModel) b_2.d(instance.provideLessonProgressViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonRemoteSource, lessonProgressRepository));
    }
}
