/*
 * Resolves an app.player.VideoViewModel from DashboardViewModels.getRemoteConfigViewModel with the
 * five shared collaborators, then returns it after Dagger's checkNotNullFromProvides rejects null.
 */
package app.di2;

import app.remote.repository.UserRepository;

import app.player.VideoViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;

public abstract class VideoViewModelProvider implements Factory {
    /**
     * Only the result is checked; the collaborators pass through unchecked, and a null view model
     * throws NullPointerException.
     */
    public static VideoViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Forwards the five collaborators to AppComponent in declared order.
        return Preconditions.checkNotNullFromProvides(appComponent.getRemoteConfigViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
