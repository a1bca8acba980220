/*
 * Resolves a VideoSpeedViewModel from DashboardViewModels.createStoreViewModel with the five
 * shared collaborators, then returns it once Dagger's non-null check passes.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import app.video.VideoSpeedViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class VideoSpeedViewModelProvider implements Factory {
    /**
     * The five collaborators keep their declared order; a null view model makes
     * checkNotNullFromProvides throw NullPointerException.
     */
    public static VideoSpeedViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Arguments go to AppComponent unchanged.
        return Preconditions.checkNotNullFromProvides(appComponent.createStoreViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
