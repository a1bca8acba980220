/*
 * Resolves a VideoQualityViewModel by calling DashboardViewModels.createBadgeViewModel with the
 * five shared collaborators, returning it after Dagger's checkNotNullFromProvides rejects null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import app.video.quality.VideoQualityViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class VideoQualityViewModelProvider implements Factory {
    /**
     * Arguments are forwarded unchanged and in declared order; nothing is cached, so each call
     * goes back to the component.
     */
    public static VideoQualityViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Unlike VideoQualityAdapterProvider, this takes collaborators.
        return Preconditions.checkNotNullFromProvides(appComponent.createBadgeViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
