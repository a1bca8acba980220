/*
 * Supplies a CourseSectionViewModel built by an AppComponent's provideOrderViewModel, which takes
 * five common dependencies plus a LessonRemoteSource and a PaymentRepository.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.LessonRemoteSource;
import app.remote.repository.PaymentRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import ui.coursesection.CourseSectionViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class FeedRepositoryProvider implements c_2 {
    public static CourseSectionViewModel provideFeedRepository(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5, LessonRemoteSource p6, PaymentRepository p7) {
        // All seven arguments are forwarded unchanged and in order; a result that is not a
        // CourseSectionViewModel makes the cast throw.
        return (CourseSectionViewModel) b_2.d(
                instance.provideOrderViewModel(p1, p2, p3, p4, p5, p6, p7));
    }
}
