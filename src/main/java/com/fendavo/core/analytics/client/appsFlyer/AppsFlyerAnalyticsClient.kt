/*
 * Sends analytics through the AppsFlyerLib singleton: init starts the SDK with the held context,
 * and logEvent forwards each event name and parameter map with that same context.
 */
package com.fendavo.core.analytics.client.appsFlyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.fendavo.core.analytics.AnalyticsClient
import com.fendavo.core.analytics.AnalyticsClientType

class AppsFlyerAnalyticsClient(
    val context: Context,
) : AnalyticsClient {

    override val type: AnalyticsClientType = AnalyticsClientType.Appsflyer

    override fun init() {
        AppsFlyerLib.getInstance().start(context)
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, params)
    }
}
