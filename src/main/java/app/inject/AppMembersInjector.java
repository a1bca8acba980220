/*
 * Static setters, one per dependency, write straight into FendaVoApp's fields; the class holds no
 * state, so the setters may run in any order.
 */
package app.inject;

import analytics.EventLogger;
import app.analytics2.AppsFlyerTracker;
import app.helper.DistinctLiveData;
import app.remote.repository.AppConfig;
import app.remote.repository.AppMetricsRepository;
import app.remote.repository.UserRepository;
import com.fendavo.FendaVoApp;
import work.heartbeat.HeartbeatScheduler;

/** Fills FendaVoApp's injected fields for the application graph. */
public final class AppMembersInjector {
  /**
   * The private constructor keeps the class from being instantiated; only its static methods are
   * callable.
   */
  private AppMembersInjector() {
  }

  public static void injectEventLogger(FendaVoApp instance, EventLogger tracker) {
    instance.tracker = tracker;
  }

  public static void injectAppsFlyerTracker(FendaVoApp instance, AppsFlyerTracker appsFlyerTracker) {
    instance.appsFlyerTracker = appsFlyerTracker;
  }

  public static void injectAppMetricsRepository(FendaVoApp instance,
      AppMetricsRepository appMetricRepository) {
    instance.appMetricRepository = appMetricRepository;
  }

  public static void injectUserRepository(FendaVoApp instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAppConfig(FendaVoApp instance, AppConfig appSettings) {
    // The AppConfig lands in the field named appSettings.
    instance.appSettings = appSettings;
  }

  public static void injectHeartbeatScheduler(FendaVoApp instance, HeartbeatScheduler appWorkManger) {
    // The HeartbeatScheduler is stored in the field spelled appWorkManger.
    instance.appWorkManger = appWorkManger;
  }

  public static void injectDistinctLiveData(FendaVoApp instance, DistinctLiveData moEngageInitBroadcast) {
    // The DistinctLiveData goes into the app's broadcast field, not one named after its type.
    instance.moEngageInitBroadcast = moEngageInitBroadcast;
  }
}
