/*
 * Produces a BlocklyViewModel from ActivityComponent.provideCoursesViewModel by forwarding eight
 * collaborators unchanged, passing the result through Sf.b_2.d and casting it; nothing is stored
 * between calls.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.CourseRepository;
import app.helper.CurrentlyLearningHelper;
import app.helper.CurrentlySubjectLearningHelper;

import app.blockly.BlocklyViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class BlocklyViewModelProvider implements c_2 {
    public static BlocklyViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, CourseRepository courseRepository, CurrentlyLearningHelper currentlyLearningHelper, CurrentlySubjectLearningHelper currentlySubjectLearningHelper) {
        // CourseRepository and the two learning helpers follow the five shared collaborators; if
        // Sf.b_2.d returns a non-null object of another type, the cast throws ClassCastException.
        return (BlocklyViewModel) b_2.d(activityComponent.provideCoursesViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, courseRepository, currentlyLearningHelper, currentlySubjectLearningHelper));
    }
}
