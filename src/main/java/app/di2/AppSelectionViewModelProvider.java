/*
 * Resolves a SelectionViewModel from DashboardViewModels.createActivityScopedViewModel using the
 * five shared collaborators, then applies Dagger's non-null check before returning it.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.network2.NetworkHelper;

import app.mylearning.SelectionViewModel;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

/**
 * The class is abstract with no instance members; only the static resolve is declared.
 */
public abstract class AppSelectionViewModelProvider implements Factory {
    /**
     * Arguments are forwarded unchanged and in declared order; a null result throws
     * NullPointerException from checkNotNullFromProvides.
     */
    public static SelectionViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // App-level counterpart of ActivitySelectionViewModelProvider; both return
        // SelectionViewModel.
        return Preconditions.checkNotNullFromProvides(appComponent.createActivityScopedViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
