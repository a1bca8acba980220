/*
 * Static setters that fill four fields of a deeplink router with metrics, config, event logger and
 * user repository objects, one field per call and in any order.
 */
package app.deeplink;

import app.remote.repository.AppConfig;

import app.remote.repository.AppMetricsRepository;

import app.remote.repository.UserRepository;

import analytics.EventLogger;

public abstract class CodecWiring {
    public static void injectAppMetricRepository(DeeplinkRouter deeplinkRouter, AppMetricsRepository appMetricsRepository) {
        deeplinkRouter.appMetricRepository = appMetricsRepository;
    }
    
    /**
     * The AppConfig argument goes into the field named remoteConfigRepository, stored by reference
     * as passed.
     */
    public static void injectRemoteConfigRepository(DeeplinkRouter deeplinkRouter, AppConfig appConfig) {
        deeplinkRouter.remoteConfigRepository = appConfig;
    }
    
    public static void injectTracker(DeeplinkRouter deeplinkRouter, EventLogger eventLoggerImpl) {
        deeplinkRouter.tracker = eventLoggerImpl;
    }
    
    public static void injectUserRepository(DeeplinkRouter deeplinkRouter, UserRepository userRepository) {
        deeplinkRouter.userRepository = userRepository;
    }
}
