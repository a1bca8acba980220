package app.di2;

import app.commodity.CommodityViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CommodityRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * Takes the same inputs as AppComponent_CreateCommodityViewModelFactory, but builds through
 * ActivityComponent and yields CommodityViewModel.
 */
public abstract class ActivityComponent_GetCommodityViewModelFactory implements c_2<CommodityViewModel> {
  /**
   * CommodityRepository goes last.
   */
  public static CommodityViewModel provide(
      ActivityComponent activityComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      CommodityRepository commodityRepository) {
    return b_2.d(
        activityComponent.getCommodityViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            commodityRepository));
  }
}
