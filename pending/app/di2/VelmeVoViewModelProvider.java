/*
 * Resolves a VelmeVoViewModel by forwarding seven collaborators to
 * AppComponent.provideCurriculumViewModel, passing the result through Sf.b_2.d and casting it; the
 * class stores nothing.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.LessonProgressRepository;

import Sf.b_2;
import Sf.c_2;

import app.velmevo.VelmeVoViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

/**
 * The class declares no instance members; resolve is static, so no instance is needed to call it.
 */
public abstract class VelmeVoViewModelProvider implements c_2 {
    /**
     * Takes the same seven collaborators, in the same order, as LessonProgressViewModelProvider,
     * but resolves a VelmeVoViewModel; other non-null types throw ClassCastException.
     */
    public static VelmeVoViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, LessonRemoteSource lessonRemoteSource, LessonProgressRepository lessonProgressRepository) {
        // A null appComponent raises NullPointerException at the call; the other arguments go
        // through unchecked and unchanged.
        return (VelmeVoViewModel) b_2.d(appComponent.provideCurriculumViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonRemoteSource, lessonProgressRepository));
    }
}
