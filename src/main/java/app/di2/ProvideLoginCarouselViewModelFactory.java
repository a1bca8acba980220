/*
 * Static builder from DashboardViewModels to a login.carousel LoginCarouselViewModel, keeping no
 * fields.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import login.carousel.LoginCarouselViewModel;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Returns a LoginCarouselViewModel that provideLoginCarouselViewModel builds from only the five
 * shared dependencies, passed in declared order.
 */
public abstract class ProvideLoginCarouselViewModelFactory implements Factory {
  /**
   * This method is named provide, as in ProvideLoadingDialogViewModelFactory and
   * ProvideNewFeatureViewModelFactory, so callers tell these factories apart by class name.
   */
  public static LoginCarouselViewModel provide(DashboardViewModels module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // checkNotNullFromProvides returns the module's value, or throws NullPointerException when it
    // is null.
    return Preconditions.checkNotNullFromProvides(module.provideLoginCarouselViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
