/*
 * Wraps a MoEngage analytics client so callers can record events; trackEvent prints a marker, then
 * passes the event name and properties unchanged to the client's logEvent.
 */
package com.fendavo.core.moEngage.client

import com.fendavo.core.analytics.client.moengage.MoEngageAnalyticsClient

class MoEngageRepository(
    private val moEngageClient: MoEngageAnalyticsClient
) {

    fun trackEvent(eventName: String, properties: Map<String, Any>) {
        print("track events")
        moEngageClient.logEvent(eventName, properties)
    }

    fun setUserAttribute(attributeName: String, value: Any) {
        print("set User attributes")
    }

    fun setUser(userName: String, userId: String, userPhone: String) {
        print("moengage test")
    }

    fun logOut() {
    }

}
