/*
 * Yields a GlideTarget, the type that ActivityModule.createCertificateViewModel's result is cast
 * to, from six dependencies in one static call with no state.
 */
package app.di2;

import app.glide.GlideTarget;
import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.CertificateRepository;
import app.remote.repository.UserRepository;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateCertificateViewModelFactory implements c_2 {
  public static GlideTarget provide(ActivityModule module, NetworkHelper networkHelper,
      EventLogger eventLogger, UserRepository userRepository, AppConfig appConfig,
      AppMetricsRepository appMetricsRepository, CertificateRepository certificateRepository) {
    // All six values pass through unchanged and in declared order, certificateRepository last; if
    // b_2.d returns any other type, the cast throws ClassCastException.
    return (GlideTarget) b_2.d(module.createCertificateViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository, certificateRepository));
  }
}
