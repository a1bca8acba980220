/*
 * Resolves a ChapterEndViewModel from DashboardViewModels.createNetworkStateViewModel with the
 * five shared collaborators, returning it only if Dagger's checkNotNullFromProvides finds it
 * non-null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.chapterend.ChapterEndViewModel;

public abstract class ChapterEndViewModelProvider implements Factory {
    /**
     * A null result throws NullPointerException; a null appComponent fails at the call itself,
     * before the check runs.
     */
    public static ChapterEndViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // The five collaborators go through in this exact order.
        return Preconditions.checkNotNullFromProvides(appComponent.createNetworkStateViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
