/*
 * Yields a CertificateStoryViewModel from AppComponent.createCourseViewModel, which takes just the
 * common NetworkHelper, EventLogger, UserRepository, AppConfig and AppMetricsRepository.
 */
package app.di2;

import app.network2.NetworkHelper;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;

import certificate.story.CertificateStoryViewModel;

import analytics.EventLogger;

import Sf.b_2;
import Sf.c_2;

public abstract class CreateCourseViewModelFactory implements c_2 {
  public static CertificateStoryViewModel provide(AppComponent module,
      NetworkHelper networkHelper, EventLogger eventLogger, UserRepository userRepository,
      AppConfig appConfig, AppMetricsRepository appMetricsRepository) {
    // Argument order must track createCourseViewModel's parameter list; the cast throws
    // ClassCastException if b_2.d returns another type.
    return (CertificateStoryViewModel) b_2.d(module.createCourseViewModel(networkHelper, eventLogger, userRepository, appConfig, appMetricsRepository));
  }
}
