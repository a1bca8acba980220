package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.UserRepository;
import app.remote.repository.PaymentRepository;

import Sf.b_2;
import Sf.c_2;

import app.coupon.CouponViewModel;

import app.network2.NetworkHelper;

import analytics.EventLogger;

import app.remote.repository.AppMetricsRepository;

public abstract class CouponViewModelProvider implements c_2 {
    public static CouponViewModel resolve(AppComponent appComponent, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository, PaymentRepository paymentRepository) {
        // PaymentRepository is passed sixth, after the five common collaborators; a non-null
        // result other than CouponViewModel throws ClassCastException at this cast.
        return (CouponViewModel) b_2.d(appComponent.createOrderViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, paymentRepository));
    }
}
