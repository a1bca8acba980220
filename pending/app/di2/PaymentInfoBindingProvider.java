/*
 * Provides a SharedPaymentInfoViewModel from ActivityViewModelFactory, forwarding the five common
 * dependencies positionally and casting the b_2.d result. PaymentSheetBindingProvider makes the
 * same type from DashboardViewModels, so the module passed in decides which provide method runs.
 */
package app.di2;

import analytics.EventLogger;

import app.network2.NetworkHelper;

import com.fendavo.ui.bottomsheet.paymentinfo.SharedPaymentInfoViewModel;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import Sf.b_2;

import Sf.c_2;

public abstract class PaymentInfoBindingProvider implements c_2 {
    public static SharedPaymentInfoViewModel provideSharedPaymentInfoViewModel(ActivityViewModelFactory instance, NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
        return (SharedPaymentInfoViewModel) b_2.d(instance.provideSharedPaymentInfoViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
    }
}
