/*
 * Supplies a QuizViewModel built by an ActivityComponent from nine dependencies: the five common
 * network, logging, user, config and metrics ones, then quiz and course repositories and two
 * learning helpers.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CourseRepository;
import app.remote.repository.QuizRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import app.quiz.QuizViewModel;

import analytics.EventLogger;

import app.helper.CurrentlyLearningHelper;
import app.helper.CurrentlySubjectLearningHelper;

public abstract class ProfileDataProvider implements c_2 {
    public static QuizViewModel provideProfileData(ActivityComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5, QuizRepository p6, CourseRepository p7, CurrentlyLearningHelper p8, CurrentlySubjectLearningHelper p9) {
        // The nine arguments go through in the order received, and the result is cast to
        // QuizViewModel after passing through b_2.d.
        return (QuizViewModel) b_2.d(
                instance.provideQuizViewModel(p1, p2, p3, p4, p5, p6, p7, p8, p9));
    }
}
