/*
 * Each static method assigns one dependency onto the given service's field, so the two calls may
 * run in either order.
 */
package app.fcm;

import analytics.EventLogger;
import app.remote.repository.AppConfig;
import com.fendavo.fcm.NotificationCallbackService;

/**
 * Sets NotificationCallbackService's @Inject fields for NotificationComponent.
 */
public final class NotificationCallbackServiceInjector {
  public static void injectEventLogger(NotificationCallbackService instance, EventLogger eventLogger) {
    instance.tracker = eventLogger;
  }

  public static void injectAppConfig(NotificationCallbackService instance, AppConfig appConfig) {
    // The AppConfig lands in the field named appRepository, not one named after its type.
    instance.appRepository = appConfig;
  }
}
