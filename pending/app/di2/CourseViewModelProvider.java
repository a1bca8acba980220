/*
 * Produces a CourseViewModel from ActivityComponent.provideCourseViewModel by forwarding seven
 * collaborators and casting what Sf.b_2.d returns; the class is abstract and declares only this
 * static method.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.CourseRepository;
import app.remote.repository.PaymentRepository;

import app.course2.CourseViewModel;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class CourseViewModelProvider implements c_2 {
    public static CourseViewModel resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, CourseRepository courseRepository, PaymentRepository paymentRepository) {
        // CourseRepository and then PaymentRepository follow the five shared collaborators,
        // matching the component method's parameter order.
        return (CourseViewModel) b_2.d(activityComponent.provideCourseViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, courseRepository, paymentRepository));
    }
}
