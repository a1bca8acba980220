/*
 * Produces a DordaLiaViewModel from AppComponent.provideSessionViewModel with the five shared
 * dependencies, returned through b_2.d.
 */
package app.di2;

import dordalia.DordaLiaViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_ProvideSessionViewModelFactory implements c_2<DordaLiaViewModel> {
  public static DordaLiaViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // No state is held here, so every call builds through the component again.
    return b_2.d(
        appComponent.provideSessionViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
