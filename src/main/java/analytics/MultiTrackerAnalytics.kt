/*
 * Sends one analytics event to Firebase, Flurry, MoEngage and Adjust, with the trackers chosen per
 * call from the provider array passed to sendEvent. sendEvent adds the extra parameters and the
 * user level as "LV" to the caller's parameters and builds a Firebase Bundle. It then passes the
 * combined list to a private sender for each tracker, and each sender converts the values into its
 * tracker's own format. Facebook events carry only the event name, and setUserId reaches only
 * Firebase and Flurry.
 */
package analytics

import android.content.Context
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger as FbSdkEventLogger
import com.flurry.android.FlurryAgent as FlurryAnalytics
import app.helper.AnalyticsProvider
import app.prefs.UserPreferences
import com.moengage.core.Properties as PropertiesBuilder
import app.tracking.UserTracker

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.fenvovo.pluto.PlutoLog

class MultiTrackerAnalytics(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val fbSdkEventLogger: FbSdkEventLogger,
    private val userPreferences: UserPreferences,
    private val context: Context
) : AnalyticsClient {


    override fun logFacebookEvent(event: AnalyticsEvent) {
        fbSdkEventLogger.logEvent(event.name)
    }

    override fun sendEvent(
        event: AnalyticsEvent,
        parameters: Array<AnalyticsEventParam>,
        trackingClients: Array<AnalyticsProvider>,
        adjustEventToken: String?
    ) {
        // Copies the array so the extras and LV can be added without changing the caller's array;
        // this list is what Flurry, MoEngage and Adjust receive.
        val params = parameters.toMutableList()
        params.addAll(getExtraParameters())
        //adding level for every event
        params.add(AnalyticsEventParam("LV", userPreferences.userLevel))

        val eventParams = Bundle().also { bundle ->
            if (params.isNotEmpty()) {
                // Only the caller's original parameters go into the Bundle, and only String, Int,
                // Long and Double values; for example, a Boolean or null value is dropped here but
                // still reaches the other trackers as text or as an attribute.
                parameters.forEach {
                    when (it.value) {
                        is String -> bundle.putString(it.name, it.value)
                        is Int -> bundle.putInt(it.name, it.value)
                        is Long -> bundle.putLong(it.name, it.value)
                        is Double -> bundle.putDouble(it.name, it.value)
                        else -> {
                        }
                    }
                }
            }
            // LV is written after the loop, so it replaces any caller parameter that is also named
            // LV.
            bundle.putInt("LV", userPreferences.userLevel)
        }

        if (trackingClients.contains(AnalyticsProvider.FIREBASE)) {
            firebaseAnalytics.logEvent(event.name, eventParams)
        }

        if (trackingClients.contains(AnalyticsProvider.FLURRY)) {
            sendFlurryEvent(event, params)
        }

        if (trackingClients.contains(AnalyticsProvider.MOE)) {
            sendMoEngageEvent(event, params)
        }

        if (trackingClients.contains(AnalyticsProvider.ADJUST)) {
            // A null token becomes an empty string, so the Adjust event is still built and sent.
            sendAdjustEvent(adjustEventToken ?: "", params)
        }

        PlutoLog.d(
            "App Event",
            "Event Name: ${event.name} \n" +
                    "Tracking client: ${trackingClients.joinToString(",")}\n" +
                    "Event parameters: $eventParams"
        )

    }

    private fun sendAdjustEvent(eventToken: String, parameters: List<AnalyticsEventParam>) {
        val adjustEvent = AdjustEvent(eventToken)
        if (parameters.isNotEmpty()) {
            parameters.forEach {
                // Values are turned into strings, so a null value becomes "null"; the partner
                // parameter is set with the same key on every pass.
                adjustEvent.addCallbackParameter(it.name, it.value.toString())
                adjustEvent.addPartnerParameter(
                    "moengage_customer_id",
                    userPreferences.userId
                )
            }
        }

        Adjust.trackEvent(adjustEvent)

    }

    private fun sendFlurryEvent(
        event: AnalyticsEvent,
        parameters: List<AnalyticsEventParam>
    ) {
        val eventParams = HashMap<String, String>()
        if (parameters.isNotEmpty()) {
            parameters.forEach {
                // A later parameter with the same name overwrites an earlier one.
                eventParams[it.name] = it.value.toString()
            }
        }
        FlurryAnalytics.logEvent(event.name, eventParams)
    }

    private fun sendMoEngageEvent(
        event: AnalyticsEvent,
        parameters: List<AnalyticsEventParam>
    ) {
        val properties = PropertiesBuilder()
        if (parameters.isNotEmpty()) {
            parameters.forEach {
                properties.addAttribute(it.name,it.value)
            }
        }
        UserTracker.getInstance(context).trackEvent(
            event.name,
            properties
        )
    }

    override fun setUserId(identifier: String) {
        firebaseAnalytics.setUserId(identifier)
        FlurryAnalytics.setUserId(identifier)
    }

    /**
     * Returns an empty list, so sendEvent adds only LV on top of the caller's parameters.
     */
    fun getExtraParameters(): List<AnalyticsEventParam> {
        return ArrayList()
    }

}
