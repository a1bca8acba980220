/*
 * Resolves a ReportPresenter from ActivityComponent.provideReportPresenter with the five shared
 * collaborators, passing the result through Sf.b_2.d and casting it.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.report.ReportPresenter;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class ReportPresenterProvider implements c_2 {
    public static ReportPresenter resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five arguments are forwarded unchanged and in declared order; nothing is stored
        // between calls.
        return (ReportPresenter) b_2.d(activityComponent.provideReportPresenter(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
