/*
 * Four static setters each write one dependency straight onto NotificationService's fields; they
 * keep no state and check nothing, so a null argument is stored as given.
 */
package app.fcm;

import analytics.EventLogger;
import app.helper.DistinctLiveData;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import com.fendavo.fcm.NotificationService;

/**
 * Sets NotificationService's @Inject fields for NotificationComponent.
 */
public final class NotificationServiceInjector {
  public static void injectUserRepository(NotificationService instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAppMetricsRepository(NotificationService instance, AppMetricsRepository appMetricsRepository) {
    // The target field is spelled appMetricRepository, singular, unlike the parameter's type.
    instance.appMetricRepository = appMetricsRepository;
  }

  public static void injectEventLogger(NotificationService instance, EventLogger eventLogger) {
    // The event logger goes into the field named tracker, as in
    // NotificationCallbackServiceInjector.
    instance.tracker = eventLogger;
  }

  public static void injectDistinctLiveData(NotificationService instance, DistinctLiveData distinctLiveData) {
    instance.distinctLiveData = distinctLiveData;
  }
}
