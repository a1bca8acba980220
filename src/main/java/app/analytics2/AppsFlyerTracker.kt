/*
 * Wraps the AppsFlyer SDK to open deep links and to send analytics events with user context.
 * startTracking subscribes a deep-link listener, initialises the SDK, then starts it. trackEvent
 * merges user fields from UserPreferences with the event's own parameters, sets the customer user
 * id and logs the event, reporting the outcome through Timber and PlutoLog.
 */
package app.analytics2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.prefs.UserPreferences
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fenvovo.pluto.PlutoLog
import core.util.DebugUtils
import timber.log.Timber

class AppsFlyerTracker(
    private val context: Context,
    private val userPreferences: UserPreferences
) {

    private val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * Null links are ignored. FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not
     * be an Activity, and launch failures are logged instead of thrown.
     */
    private fun launchDeepLinkActivity(deepLink: String?) {
        if (deepLink == null) return
        try {
            with(
                DeeplinkActivity
                    .createIntent(context, deepLink)
            ) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        } catch (e: Exception) {
            Log.d("Error", "There's been an error: $e")
        }
    }

    fun startTracking() {
        // The listener is subscribed before init and start, so it is already in place when the SDK
        // begins work.
        appsFlyer.subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                Log.d("Link", "onDeepLinking: $deepLinkResult")
                when (deepLinkResult.status) {
                    DeepLinkResult.Status.FOUND -> {
                        val deepLink = deepLinkResult.deepLink
                        Log.d(
                            "Details",
                            "onDeepLinking: " + deepLink.deepLinkValue + " " + deepLink.getStringValue("deep_link_sub1")
                        )
                        // Only non-deferred deep links are opened here
                        if (deepLink.isDeferred != true) {
                            // The launch is posted to the main looper so that startActivity runs
                            // on the main thread whatever thread the callback arrives on. The
                            // target is read from deep_link_sub1, not from deepLinkValue.
                            Handler(Looper.getMainLooper()).post {
                                launchDeepLinkActivity(deepLink.getStringValue("deep_link_sub1"))
                            }
                        }
                    }
                    DeepLinkResult.Status.NOT_FOUND -> {
                    }
                    else -> {
                        val deepLinkError = deepLinkResult.error
                    }
                }
            }
        })
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {}
            override fun onConversionDataFail(errorMessage: String?) {}
            override fun onAppOpenAttribution(conversionData: MutableMap<String, String>?) {}
            override fun onAttributionFailure(errorMessage: String?) {}
        }, context)

        appsFlyer.start(context)
        if (DebugUtils.isDebug(context)) {
            appsFlyer.setDebugLog(true)
        }
    }

    fun trackEvent(event: AnalyticsEvent) {
        // Missing preference values become empty strings, so every event carries these four keys.
        val userId = userPreferences.userId ?: ""
        val userClass = userPreferences.userGrade ?: ""
        val deviceId = userPreferences.deviceId ?: ""
        val osVersion = "Android ${Build.VERSION.RELEASE}"


        // Set common fields for all events
        val commonEventData = mapOf(
            "user_id" to userId,
            "user_class" to userClass,
            "device_id" to deviceId,
            "os_Version" to osVersion,
        )

        // Add specific fields based on the event type
        val eventSpecificData = when (event) {
            is AnalyticsEvent.PurchaseEvent -> {
                // These are blank defaults only: in the merge below, later maps win on duplicate
                // keys, so a purchase event's own batch_name, batch_type and total_amount replace
                // these values.
                mapOf(
                    "batch_name" to "",
                    "batch_type" to "",
                    "total_amount" to ""
                )
            }

            else -> {
                emptyMap()
            }

            // Add cases for any new event types here
        }

        //Final Event Data Collection
        val eventProperties = commonEventData + eventSpecificData + event.params

        // This is set before every logEvent, so each event is attributed to the stored user id, or
        // to an empty string when none is stored.
        appsFlyer.setCustomerUserId(userId)

        // The result arrives asynchronously. On success the event name and merged params are
        // logged, copied into a HashMap for printing; on failure the error is only logged and the
        // event is not retried.
        appsFlyer.logEvent(context, event.name, eventProperties, object :
            AppsFlyerRequestListener {
            override fun onSuccess() {
                Timber.tag("AppsFlyerEvent").d("AppFlyer Event sent successfully")
                PlutoLog.d(
                    "AppsFlyerEvent",
                    "EventName: ${event.name} \nParams: ${HashMap(eventProperties).toString()}"
                )
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                Timber.tag("AppsFlyerEvent")
                    .d("Event failed to be sent:\nError code: $errorCode\nError description: $errorDesc")
            }
        })
    }
}
