package app.di2;

import oblaria.SharedVideoViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * Abstract and stateless; only the static provide is called.
 */
public abstract class AppComponent_GetActivityStreamViewModelFactory implements c_2<SharedVideoViewModel> {
  /**
   * Hands all five arguments to getActivityStreamViewModel unchanged and in order, then returns
   * the b_2.d result.
   */
  public static SharedVideoViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return b_2.d(
        appComponent.getActivityStreamViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
