package app.di2;

import app.quiz4.StartupViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

/**
 * Returns a StartupViewModel from AppComponent.getLessonViewModel, passing the five shared
 * dependencies through unchanged and in order.
 */
public abstract class GetLessonViewModelFactory implements c_2 {
  public static StartupViewModel provide(AppComponent module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return (StartupViewModel) b_2.d(module.getLessonViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
