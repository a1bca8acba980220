/*
 * Resolves a LessonProgressViewModel by forwarding seven collaborators to
 * AppComponent.provideLessonViewModel, passing the result through Sf.b_2.d and casting it; the
 * class keeps no state.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.LessonProgressRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import app.lessonprogress2.LessonProgressViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

/**
 * The class is abstract and implements Sf.c_2, but it declares no instance members, so callers use
 * the static resolve directly.
 */
public abstract class LessonProgressViewModelProvider implements c_2 {
    /**
     * Takes the five common collaborators plus LessonRemoteSource and LessonProgressRepository, in
     * that order; VelmeVoViewModelProvider takes the same seven.
     */
    public static LessonProgressViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, LessonRemoteSource lessonRemoteSource, LessonProgressRepository lessonProgressRepository) {
        // A non-null result of another type makes the cast throw ClassCastException; a null one
        // passes the cast as null.
        return (LessonProgressViewModel) b_2.d(appComponent.provideLessonViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonRemoteSource, lessonProgressRepository));
    }
}
