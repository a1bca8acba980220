/*
 * Builds an IdeViewModel through ActivityViewModelFactory from eight dependencies: the five shared
 * ones, then a CourseRepository and two learning helpers. Arguments pass by position unchanged,
 * and the result goes through b_2.d and is cast.
 */
package app.di2;

import analytics.EventLogger;

import app.ide.IdeViewModel;
import app.network2.NetworkHelper;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CourseRepository;
import app.remote.repository.UserRepository;

import app.helper.CurrentlyLearningHelper;
import app.helper.CurrentlySubjectLearningHelper;

import Sf.b_2;

import Sf.c_2;

public abstract class MultiBindingProvider implements c_2 {
    public static IdeViewModel provideIdeViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, CourseRepository courseRepository, CurrentlyLearningHelper currentlyLearningHelper, CurrentlySubjectLearningHelper currentlySubjectLearningHelper) {
        // CurrentlyLearningHelper precedes CurrentlySubjectLearningHelper, and since they are
        // different types, swapping them is a compile error.
        return (IdeViewModel) b_2.d(instance.provideIdeViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, courseRepository, currentlyLearningHelper, currentlySubjectLearningHelper));
    }
}
