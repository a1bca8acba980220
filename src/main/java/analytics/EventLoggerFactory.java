package analytics;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an EventLogger over the client the provider gives; nothing built is stored, so each get()
 * makes a new one.
 */
public final class EventLoggerFactory implements Factory<EventLogger> {
  private final Provider<AnalyticsClient> clientProvider;

  public EventLoggerFactory(Provider<AnalyticsClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public EventLogger get() {
    return new EventLogger(clientProvider.get());
  }

  public static EventLoggerFactory create(Provider<AnalyticsClient> clientProvider) {
    return new EventLoggerFactory(clientProvider);
  }
}
