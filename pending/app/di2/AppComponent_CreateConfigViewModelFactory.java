package app.di2;

import oblaria.OblaRiaViewModel;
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
public abstract class AppComponent_CreateConfigViewModelFactory implements c_2<OblaRiaViewModel> {
  /**
   * Arguments pass to createConfigViewModel unchanged and in order, then through b_2.d.
   */
  public static OblaRiaViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    return b_2.d(
        appComponent.createConfigViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
