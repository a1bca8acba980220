/*
 * Builds an OblaRiaViewModel from DashboardViewModels.createConfigViewModel, given the five shared
 * dependencies.
 */
package app.di2;

import oblaria.OblaRiaViewModel;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import app.network2.NetworkHelper;
import analytics.EventLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * The class is abstract, so it cannot be instantiated directly; its static provide does the work
 * without an instance.
 */
public abstract class AppComponent_CreateConfigViewModelFactory implements Factory<OblaRiaViewModel> {
  /**
   * Arguments pass to createConfigViewModel unchanged and in order, then through Preconditions.d.
   */
  public static OblaRiaViewModel provide(
      DashboardViewModels appComponent,
      NetworkHelper networkHelper,
      EventLogger eventLogger,
      UserRepository userRepository,
      AppConfig appConfig,
      AppMetricsRepository appMetricsRepository) {
    // Dagger's checkNotNullFromProvides throws NullPointerException on a null result, so callers
    // never see null from provide.
    return Preconditions.checkNotNullFromProvides(
        appComponent.createConfigViewModel(
            networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
