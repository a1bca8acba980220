/*
 * Yields an OrderDetailsViewModel from ActivityViewModelFactory.provideOrderListViewModel, passing
 * the common five dependencies plus a PaymentRepository in one static call.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.order.OrderDetailsViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.PaymentRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ProvideOrderListViewModelFactory implements Factory {
  public static OrderDetailsViewModel provide(ActivityViewModelFactory module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, PaymentRepository paymentRepository) {
    // paymentRepository is the last argument, as provideOrderListViewModel declares;
    // checkNotNullFromProvides throws NullPointerException if that method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideOrderListViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, paymentRepository));
  }
}
