/*
 * Supplies a ProfileViewModel that an AppComponent builds from network, logging, user, config and
 * metrics dependencies.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import app.rewind.ProfileViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class CacheProvider implements c_2 {
    public static ProfileViewModel provideCache(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5) {
        // The five arguments reach provideProfileViewModel in the order received, and the result
        // is cast after passing through b_2.d.
        return (ProfileViewModel) b_2.d(
                instance.provideProfileViewModel(p1, p2, p3, p4, p5));
    }
}
