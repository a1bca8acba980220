package app.di2;

import app.remote.repository.AppMetricsRepository;

import work.heartbeat.HeartbeatScheduler;

import Sf.b_2;
import Sf.c_2;

/**
 * Yields a HeartbeatScheduler that createAppMetricTracker builds from the metrics repository
 * alone.
 */
public abstract class CreateAppMetricTrackerFactory implements c_2 {
  public static HeartbeatScheduler provide(ActivityModule module,
      AppMetricsRepository appMetricsRepository) {
    return (HeartbeatScheduler) b_2.d(module.createAppMetricTracker(appMetricsRepository));
  }
}
