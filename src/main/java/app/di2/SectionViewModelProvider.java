/*
 * Resolves a SectionViewModel from DashboardViewModels.getStoreViewModel with six collaborators,
 * including AppRepository, and returns it after Dagger's checkNotNullFromProvides rejects null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.AppRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.sections2.SectionViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class SectionViewModelProvider implements Factory {
    /**
     * The result is returned unchanged unless it is null, in which case checkNotNullFromProvides
     * throws NullPointerException; the component is asked anew on every call.
     */
    public static SectionViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, AppRepository appRepository) {
        // AppRepository is the sixth argument, after the five common collaborators.
        return Preconditions.checkNotNullFromProvides(appComponent.getStoreViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, appRepository));
    }
}
