/*
 * Resolves a CourseProgressViewModel by forwarding eight collaborators, unchanged and in order, to
 * ActivityComponent.getSubjectLearningViewModel, then passing its result through Sf.b_2.d and
 * casting it to CourseProgressViewModel.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.CourseRepository;
import app.helper.CurrentlyLearningHelper;
import app.helper.CurrentlySubjectLearningHelper;

import app.course.CourseProgressViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class CourseProgressViewModelProvider implements c_2 {
    public static CourseProgressViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, CourseRepository courseRepository, CurrentlyLearningHelper currentlyLearningHelper, CurrentlySubjectLearningHelper currentlySubjectLearningHelper) {
        // This takes the same eight-argument list as BlocklyViewModelProvider but calls a
        // different component method; the cast throws ClassCastException if Sf.b_2.d returns a
        // non-null object of another type.
        return (CourseProgressViewModel) b_2.d(activityComponent.getSubjectLearningViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, courseRepository, currentlyLearningHelper, currentlySubjectLearningHelper));
    }
}
