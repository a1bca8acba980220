/*
 * Yields a HeartbeatScheduler from ActivityViewModelFactory.createAppMetricTracker, given only the
 * AppMetricsRepository.
 */
package app.di2;

import app.remote.repository.AppMetricsRepository;

import work.heartbeat.HeartbeatScheduler;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CreateAppMetricTrackerFactory implements Factory {
  public static HeartbeatScheduler provide(ActivityViewModelFactory module,
      AppMetricsRepository appMetricsRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.createAppMetricTracker(appMetricsRepository));
  }
}
