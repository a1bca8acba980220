/*
 * Builds a CommodityViewModel by forwarding the shared five plus a CommodityRepository to
 * ActivityViewModelFactory.getCommodityViewModel, in the order received.
 */
package app.di2;

import app.commodity.CommodityViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CommodityRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ActivityComponent_GetCommodityViewModelFactory implements Factory<CommodityViewModel> {
  public static CommodityViewModel provide(
      ActivityViewModelFactory activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      CommodityRepository commodityRepository) {
    // A null from getCommodityViewModel makes checkNotNullFromProvides throw NullPointerException,
    // so the return value is never null. The arguments themselves are not checked before the call.
    return Preconditions.checkNotNullFromProvides(
        activityComponent.getCommodityViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            commodityRepository));
  }
}
