/*
 * Supplies a competition3 CompetitionViewModel, built from six dependencies by an
 * ActivityComponent's getLeaderboardViewModel.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CompetitionRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import competition3.CompetitionViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class CodecProvider implements c_2 {
    public static CompetitionViewModel provideCodec(ActivityComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5, CompetitionRepository p6) {
        // The CompetitionRepository comes last, in the order getLeaderboardViewModel takes it; a
        // result of any other type makes the cast throw ClassCastException.
        return (CompetitionViewModel) b_2.d(
                instance.getLeaderboardViewModel(p1, p2, p3, p4, p5, p6));
    }
}
