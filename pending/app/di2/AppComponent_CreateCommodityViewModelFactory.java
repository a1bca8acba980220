package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CommodityRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import ui.procurriculumfeatures.ProCurriculumFeaturesViewModel;
import Sf.b_2;
import Sf.c_2;

/**
 * Abstract and stateless; only the static provide is called.
 */
public abstract class AppComponent_CreateCommodityViewModelFactory implements c_2<ProCurriculumFeaturesViewModel> {
  /**
   * The five shared dependencies go straight to createCommodityViewModel, followed by
   * CommodityRepository, which comes last.
   */
  public static ProCurriculumFeaturesViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      CommodityRepository commodityRepository) {
    return b_2.d(
        appComponent.createCommodityViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            commodityRepository));
  }
}
