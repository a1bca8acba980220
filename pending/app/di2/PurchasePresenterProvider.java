package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;

import Sf.c_2;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

import app.payment.PurchasePresenter;

public abstract class PurchasePresenterProvider implements c_2 {
    public static PurchasePresenter resolve(ActivityComponent activityComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        // Resolved from the activity-level component; a non-null result that is not a
        // PurchasePresenter throws ClassCastException at the cast.
        return (PurchasePresenter) Sf.b_2.d(activityComponent.providePurchasePresenter(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
