package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.dratevio.DrateVioViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class PlayerProvider implements c_2 {
    /**
     * Builds the DrateVioViewModel via provideSearchViewModel, forwarding five dependencies
     * unchanged; another result type fails the cast.
     */
    public static DrateVioViewModel providePlayer(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5) {
        return (DrateVioViewModel) b_2.d(
                instance.provideSearchViewModel(p1, p2, p3, p4, p5));
    }
}
