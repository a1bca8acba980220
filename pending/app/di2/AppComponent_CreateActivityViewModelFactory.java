package app.di2;

import app.flags.FlagViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

/**
 * Abstract and stateless; only the static provide is called.
 */
public abstract class AppComponent_CreateActivityViewModelFactory implements c_2<FlagViewModel> {
  /**
   * Arguments reach createActivityViewModel unchanged, in the order received.
   */
  public static FlagViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return b_2.d(
        appComponent.createActivityViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
