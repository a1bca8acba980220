/*
 * Forwards analytics events to MoEngage and sets up the MoEngage SDK with user identity and push
 * data. logEvent copies every parameter into a MoEngage Properties object, tracks it against the
 * application context and logs the same data through Napier. initialise configures and starts the
 * default SDK instance, then records user attributes and a push payload when they are given. init
 * itself does nothing.
 */
package com.fendavo.core.analytics.client.moengage

import android.app.Application
import com.fendavo.R
import com.fendavo.core.analytics.AnalyticsClient
import com.fendavo.core.analytics.AnalyticsClientType
import com.fendavo.core.user.domain.model.User
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.firebase.MoEFireBaseHelper
import io.github.aakira.napier.Napier

class MoEngageAnalyticsClient(
    val context: Application,
) : AnalyticsClient {

    override val type: AnalyticsClientType = AnalyticsClientType.MoEngage
    override fun init() {

    }

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        // An empty map yields an empty Properties object, so the event is still tracked without
        // attributes. Values, nulls included, go to addAttribute unchanged.
        val properties = Properties().also { property->
            if (params.isNotEmpty()) {
                params.forEach { (key, value) -> property.addAttribute(key, value) }
            }
        }
        MoEAnalyticsHelper.trackEvent(context, eventName, properties)
        Napier.d(tag = "MoEngageEvent",
            message = "EventName: $eventName \nParams: ${HashMap(params)}"
        )
    }

     fun initialise(user: User?, message: Map<String, String>?) {
        Napier.d(message = "$user", tag = "initialiseuser")
        // Builds the SDK configuration with the notification icons, accent colour and flags, and
        // logging at LOG_LEVEL.
        val configureModuleConfig =
            com.moengage.core.MoEngage.Builder(context, "YOUR_MOENGAGE_APP_ID", DataCenter.DATA_CENTER_3)
                .configureNotificationMetaData(NotificationConfig(R.drawable.ic_pw_logo, R.mipmap.ic_launcher, R.color.orange400, true, false, true))
                .configureLogs(LogConfig(LOG_LEVEL, true))
                .build()

        // The default instance is started before any user attribute is set, so the identity calls
        // below run against a configured SDK.
        com.moengage.core.MoEngage.initialiseDefaultInstance(configureModuleConfig)
        // A null user skips every identity call, so no unique id, name, number, country code or
        // grade is set.
        user?.let {
            MoEAnalyticsHelper.setUniqueId(context,it.pwId)
            MoEAnalyticsHelper.setUserName(context,it.name)
            MoEAnalyticsHelper.setMobileNumber(context,it.mobileNumber)
            MoEAnalyticsHelper.setUserAttribute(context,"country_code",it.countryCode)
            MoEAnalyticsHelper.setUserAttribute(context,"user_grade",it.grade)
        }
        // Only a non-null payload is handed to MoEngage's Firebase helper for push handling.
        message?.let { MoEFireBaseHelper.getInstance().passPushPayload(context, it) }
    }

    private companion object {
        const val LOG_LEVEL = 5
    }
}
