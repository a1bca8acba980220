/*
 * Produces a SolviTecViewModel from AppComponent.provideLessonViewModel using only the five shared
 * dependencies, returned through b_2.d.
 */
package app.di2;

import solvitec.SolviTecViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import Sf.b_2;
import Sf.c_2;

public abstract class AppComponent_ProvideLessonViewModelFactory implements c_2<SolviTecViewModel> {
  public static SolviTecViewModel provide(
      AppComponent appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Each argument is passed straight through in the order received.
    return b_2.d(
        appComponent.provideLessonViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
