/*
 * Resolves a LanguageViewModel from DashboardViewModels.createProgressViewModel with the five
 * shared collaborators, returning it once Dagger's checkNotNullFromProvides confirms it is
 * non-null.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import app.ui.language.LanguageViewModel;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class LanguageViewModelProvider implements Factory {
    /**
     * No state is kept, so each call asks the component again; a null result throws
     * NullPointerException.
     */
    public static LanguageViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Arguments pass through in declared order.
        return Preconditions.checkNotNullFromProvides(appComponent.createProgressViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
