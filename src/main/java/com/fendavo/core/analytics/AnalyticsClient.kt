/*
 * Contract each analytics backend implements: a type tag, initialisation and event logging.
 */
package com.fendavo.core.analytics

interface AnalyticsClient {
    val type: AnalyticsClientType
    fun logEvent(eventName: String, params: Map<String, Any?>)
    fun init()
}
