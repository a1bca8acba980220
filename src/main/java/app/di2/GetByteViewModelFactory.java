/*
 * Yields a ByteActivityViewModel from DashboardViewModels.getByteViewModel, passing the common
 * five dependencies plus a ByteRepository in one static call.
 */
package app.di2;

import app.bytes2.ByteActivityViewModel;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.ByteRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class GetByteViewModelFactory implements Factory {
  public static ByteActivityViewModel provide(DashboardViewModels module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, ByteRepository byteRepository) {
    // byteRepository is the last argument, as getByteViewModel declares; checkNotNullFromProvides
    // throws NullPointerException if that method returns null.
    return Preconditions.checkNotNullFromProvides(module.getByteViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, byteRepository));
  }
}
