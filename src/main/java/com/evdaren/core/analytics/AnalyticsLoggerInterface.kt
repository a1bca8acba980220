/*
 * Sink contract that receives a finished event name and parameter map.
 */
package com.evdaren.core.analytics

interface AnalyticsLoggerInterface {
    fun logEvent(eventName: String, params: Map<String, Any?>)
}
