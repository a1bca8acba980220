/*
 * Resolves a UserStoryViewModel from DashboardViewModels.provideSubscriptionViewModel with the
 * five shared collaborators, then returns it after Dagger's checkNotNullFromProvides rejects null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.userstory.UserStoryViewModel;

public abstract class UserStoryViewModelProvider implements Factory {
    /**
     * Unlike the call in MainViewModelProvider, no PageFetcher is passed; a null result throws
     * NullPointerException instead of being returned.
     */
    public static UserStoryViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Calls the same-named method as MainViewModelProvider, but on AppComponent; the result
        // is a UserStoryViewModel.
        return Preconditions.checkNotNullFromProvides(appComponent.provideSubscriptionViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
