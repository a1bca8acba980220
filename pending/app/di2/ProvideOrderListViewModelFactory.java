package app.di2;

import app.network2.NetworkHelper;
import app.order.OrderDetailsViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.PaymentRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Yields an OrderDetailsViewModel. paymentRepository is the only extra dependency, and it is
 * passed last to provideOrderListViewModel.
 */
public abstract class ProvideOrderListViewModelFactory implements c_2 {
  public static OrderDetailsViewModel provide(ActivityModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, PaymentRepository paymentRepository) {
    return (OrderDetailsViewModel) b_2.d(module.provideOrderListViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, paymentRepository));
  }
}
