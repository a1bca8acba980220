/*
 * Builds a ProCurriculumFeaturesViewModel by passing the shared five plus a CommodityRepository to
 * DashboardViewModels.createCommodityViewModel.
 */
package app.di2;

import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CommodityRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import ui.procurriculumfeatures.ProCurriculumFeaturesViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class AppComponent_CreateCommodityViewModelFactory implements Factory<ProCurriculumFeaturesViewModel> {
  public static ProCurriculumFeaturesViewModel provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository,
      CommodityRepository commodityRepository) {
    // CommodityRepository goes last, after AppMetricsRepository. checkNotNullFromProvides throws
    // NullPointerException if the module returns null, so the caller always receives an instance.
    return Preconditions.checkNotNullFromProvides(
        appComponent.createCommodityViewModel(
            networkHelper,
            eventLogger,
            userRepository,
            appConfig,
            appMetricsRepository,
            commodityRepository));
  }
}
