/*
 * Supplies the app.competition3 CompetitionViewModel, built by an ActivityComponent's
 * provideCompetitionDetailViewModel from the five common dependencies plus a
 * CompetitionRepository.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CompetitionRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.network2.NetworkHelper;

import app.competition3.CompetitionViewModel;

import analytics.EventLogger;

public abstract class SyncProvider2 implements c_2 {
    public static CompetitionViewModel provideSync(ActivityComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5, CompetitionRepository p6) {
        // The imported CompetitionViewModel comes from app.competition3, not from competition3, so
        // callers receive that package's type; the cast throws on any other object.
        return (CompetitionViewModel) b_2.d(
                instance.provideCompetitionDetailViewModel(p1, p2, p3, p4, p5, p6));
    }
}
