/*
 * Resolves a CouponViewModel by calling DashboardViewModels.createOrderViewModel with six
 * collaborators, then passing the result through Dagger's checkNotNullFromProvides before
 * returning it.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.PaymentRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.coupon.CouponViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class CouponViewModelProvider implements Factory {
    /**
     * The component's object is returned as is; if it is null, checkNotNullFromProvides throws
     * NullPointerException, so callers never receive null.
     */
    public static CouponViewModel resolve(DashboardViewModels appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, PaymentRepository paymentRepository) {
        // PaymentRepository is passed sixth, after the five common collaborators.
        return Preconditions.checkNotNullFromProvides(appComponent.createOrderViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, paymentRepository));
    }
}
