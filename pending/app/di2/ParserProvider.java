package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.rewind2.RewindViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class ParserProvider implements c_2 {
    /**
     * Builds the RewindViewModel via provideChallengeViewModel, forwarding five dependencies
     * unchanged; another result type fails the cast.
     */
    public static RewindViewModel provideParser(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5) {
        return (RewindViewModel) b_2.d(
                instance.provideChallengeViewModel(p1, p2, p3, p4, p5));
    }
}
