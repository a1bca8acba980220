/*
 * Resolves a PurchasePresenter from ActivityViewModelFactory.providePurchasePresenter with the
 * five shared collaborators, then returns it after Dagger's non-null check.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.payment.PurchasePresenter;

public abstract class PurchasePresenterProvider implements Factory {
    /**
     * Collaborators go through unchanged and in declared order; a null presenter from the
     * component makes checkNotNullFromProvides throw NullPointerException.
     */
    public static PurchasePresenter resolve(ActivityViewModelFactory activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from the activity-level component.
        return Preconditions.checkNotNullFromProvides(activityComponent.providePurchasePresenter(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
