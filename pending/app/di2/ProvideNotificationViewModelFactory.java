package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import login.carousel.LoginCarouselViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Returns a LoginCarouselViewModel that provideNotificationViewModel builds from only the five
 * shared dependencies, passed in declared order.
 */
public abstract class ProvideNotificationViewModelFactory implements c_2 {
  public static LoginCarouselViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return (LoginCarouselViewModel) b_2.d(module.provideNotificationViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
