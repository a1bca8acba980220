/*
 * Two entry points, one per notification service type, each filling the instance passed in and
 * returning nothing.
 */
package app.di;

import com.fendavo.fcm.NotificationCallbackService;
import com.fendavo.fcm.NotificationService;

public interface NotificationInjector {
  void injectNotificationService(NotificationService service);
  void injectCallbackService(NotificationCallbackService service);

}
