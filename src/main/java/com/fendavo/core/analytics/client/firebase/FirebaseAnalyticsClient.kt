/*
 * Sends analytics events to Firebase Analytics and echoes each one to the debug log. logEvent
 * turns the parameter map into a Bundle before passing it to Firebase. setIdentifier attaches a
 * user id to later events. init does nothing, so the client is ready as soon as it is constructed.
 */
package com.fendavo.core.analytics.client.firebase

import android.content.Context
import android.os.Bundle
import com.fendavo.core.analytics.AnalyticsClient
import com.fendavo.core.analytics.AnalyticsClientType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.github.aakira.napier.Napier

class FirebaseAnalyticsClient(
    val context: Context,
) : AnalyticsClient {

    override val type: AnalyticsClientType = AnalyticsClientType.Firebase
    override fun init() {

    }

    /**
     * Resolved from the default Firebase app when the client is constructed.
     */
    private val analytics: FirebaseAnalytics = Firebase.analytics

    override fun logEvent(eventName: String, params: Map<String, Any?>) {
        // If any value has an unsupported type, toBundle throws here, so the event is neither sent
        // nor logged.
        analytics.logEvent(eventName, params.toBundle())
        Napier.d(
            tag = "FirebaseEvent",
            message = "EventName: $eventName \nParams: ${HashMap(params)}"
        )
    }

    fun setIdentifier(identifier: String) {
        analytics.setUserId(identifier)
    }


    /**
     * Copies each entry into a typed Bundle slot chosen by the value's runtime type. A null value,
     * or any other type such as a nested map, throws IllegalArgumentException; for null the
     * message reads "Unsupported bundle component (null)".
     */
    private fun Map<String, Any?>.toBundle(): Bundle {
        return Bundle().also { bundle ->
            forEach { (key, value) ->
                when (value) {
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is String -> bundle.putString(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    else -> throw IllegalArgumentException(
                        "Unsupported bundle component (${value?.javaClass?.simpleName})",
                    )
                }
            }
        }
    }
}
