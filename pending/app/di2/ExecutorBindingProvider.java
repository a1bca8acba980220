/*
 * Supplies a PelreVanViewModel from ActivityViewModelFactory by threading six dependencies through
 * unchanged. Whatever b_2.d yields is cast to the target type. The abstract class has no fields,
 * and this static method is its only member.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LessonProgressRepository;
import app.remote.repository.UserRepository;

import app.pelrevan.PelreVanViewModel;

import Sf.b_2;

import Sf.c_2;

public abstract class ExecutorBindingProvider implements c_2 {
    /**
     * Adds lessonProgressRepository after the five common dependencies. The argument order mirrors
     * ActivityViewModelFactory.providePelreVanViewModel, and the result is cast to
     * PelreVanViewModel.
     */
    public static PelreVanViewModel providePelreVanViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, LessonProgressRepository lessonProgressRepository) {
        // The six arguments keep the exact parameter order, and no two share a type, so any
        // reordering would not compile.
        return (PelreVanViewModel) b_2.d(instance.providePelreVanViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, lessonProgressRepository));
    }
}
