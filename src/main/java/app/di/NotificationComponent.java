/*
 * Fills fields on two notification service types from an ApplicationComponent. Builder requires
 * the component, and build returns a NotificationInjector whose two methods pass each service to
 * static setter helpers. NotificationService receives the user repository, metrics repository,
 * event logger and DistinctLiveData. NotificationCallbackService receives the event logger and
 * AppConfig. Values are read from the component on every call, and null results are rejected.
 */
package app.di;

import app.fcm.NotificationCallbackServiceInjector;
import app.fcm.NotificationServiceInjector;
import com.fendavo.fcm.NotificationCallbackService;
import com.fendavo.fcm.NotificationService;
import dagger.internal.Preconditions;

public abstract class NotificationComponent {
  public static Builder builder() {
    return new Builder();
  }

  private static final class NotificationComponentImpl implements NotificationInjector {
    private final NotificationComponentImpl injector = this;

    private final ApplicationComponent appComponent;

    private NotificationComponentImpl(ApplicationComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void injectNotificationService(NotificationService service) {
      injectNotificationService2(service);
    }

    private NotificationService injectNotificationService2(NotificationService instance) {
      // When the component comes from DaggerApplicationComponent, these getters return its cached
      // objects, so the service shares the app's repositories and logger.
      NotificationServiceInjector.injectUserRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserRepository()));
      NotificationServiceInjector.injectAppMetricsRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppMetricsRepository()));
      NotificationServiceInjector.injectEventLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventLogger()));
      NotificationServiceInjector.injectDistinctLiveData(instance, Preconditions.checkNotNullFromComponent(appComponent.getDistinctLiveData()));
      return instance;
    }

    @Override
    public void injectCallbackService(NotificationCallbackService service) {
      injectCallbackService2(service);
    }

    private NotificationCallbackService injectCallbackService2(
        NotificationCallbackService instance) {
      // Takes the same EventLogger as NotificationService, plus AppConfig.
      NotificationCallbackServiceInjector.injectEventLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventLogger()));
      NotificationCallbackServiceInjector.injectAppConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppConfig()));
      return instance;
    }
  }

  public static final class Builder {
    private ApplicationComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(ApplicationComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming ApplicationComponent if appComponent() was never called.
     */
    public NotificationInjector build() {
      Preconditions.checkBuilderRequirement(appComponent, ApplicationComponent.class);
      return new NotificationComponentImpl(appComponent);
    }
  }
}
