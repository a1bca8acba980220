/*
 * Supplies a CohortViewModel from an AppComponent's getStreakViewModel, which takes two user
 * repositories alongside the network, logging, config, metrics and streak dependencies.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.StreakRepository;
import app.remote.repository.UserRepository;
import app.remote.repository.UserRepository2;

import Sf.b_2;
import Sf.c_2;

import app.cohort.CohortViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class SearchProvider implements c_2 {
    public static CohortViewModel provideSearch(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, UserRepository2 p4, AppConfig p5, AppMetricsRepository p6, StreakRepository p7) {
        // UserRepository2 sits fourth, before AppConfig, and the arguments are forwarded in
        // exactly the order received.
        return (CohortViewModel) b_2.d(
                instance.getStreakViewModel(p1, p2, p3, p4, p5, p6, p7));
    }
}
