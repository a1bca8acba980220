/*
 * Yields a PaymentViewModel from ActivityModule.provideCommodityOrderViewModel, adding
 * CommodityRepository and PaymentRepository to the common five dependencies in one static call.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.payment2.PaymentViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CommodityRepository;
import app.remote.repository.PaymentRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class ProvideCommodityOrderViewModelFactory implements c_2 {
  public static PaymentViewModel provide(ActivityModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, CommodityRepository commodityRepository,
      PaymentRepository paymentRepository) {
    // commodityRepository precedes paymentRepository, matching provideCommodityOrderViewModel's
    // order; the cast throws ClassCastException if b_2.d returns an object of another type.
    return (PaymentViewModel) b_2.d(module.provideCommodityOrderViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, commodityRepository, paymentRepository));
  }
}
