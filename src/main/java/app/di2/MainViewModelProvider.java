/*
 * Resolves a MainViewModel from ActivityViewModelFactory.provideSubscriptionViewModel with six
 * collaborators, returning it after Dagger's checkNotNullFromProvides rejects null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;
import app.remote.repository.PageFetcher;

import app.viewmodel2.MainViewModel;

public abstract class MainViewModelProvider implements Factory {
    public static MainViewModel resolve(ActivityViewModelFactory activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, PageFetcher pageFetcher) {
        // PageFetcher goes sixth, after the five shared collaborators; this call differs from the
        // five-argument provideSubscriptionViewModel call in UserStoryViewModelProvider, which is
        // made on DashboardViewModels.
        return Preconditions.checkNotNullFromProvides(activityComponent.provideSubscriptionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, pageFetcher));
    }
}
