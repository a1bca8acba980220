/*
 * Supplies a GroupViewModel that an AppComponent's provideGroupViewModel builds from network,
 * logging, user, config and metrics dependencies.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;
import Sf.c_2;

import rewind.GroupViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

public abstract class StorageProvider implements c_2 {
    public static GroupViewModel provideStorage(AppComponent instance, NetworkHelper p1, EventLogger p2, UserRepository p3, AppConfig p4, AppMetricsRepository p5) {
        // Arguments go through in the order received, and the value from b_2.d is cast to
        // GroupViewModel.
        return (GroupViewModel) b_2.d(
                instance.provideGroupViewModel(p1, p2, p3, p4, p5));
    }
}
