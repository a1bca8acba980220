/*
 * Supplies a CurrentStreakViewModel that an AppComponent assembles from network, logging, user,
 * config and metrics dependencies.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.streak2.CurrentStreakViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class DownloaderProvider implements c_2 {
    public static CurrentStreakViewModel provideDownloader(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5) {
        // Each dependency is forwarded in place without being inspected, and the value from b_2.d
        // is cast to CurrentStreakViewModel.
        return (CurrentStreakViewModel) b_2.d(
                instance.provideCurrentStreakViewModel(p1, p2, p3, p4, p5));
    }
}
