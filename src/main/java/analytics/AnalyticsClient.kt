package analytics

import app.helper.AnalyticsProvider

/**
 * What EventLogger sends through. trackEvent routes to Firebase and Flurry unless the caller names
 * the providers; an Adjust event token (extra) also sends the event to Adjust under that token.
 * logEvent goes to the Facebook logger only; setIdentifier sets the user id on the trackers.
 */
interface AnalyticsClient {
    fun logFacebookEvent(event: AnalyticsEvent)

    fun sendEvent(
        event: AnalyticsEvent,
        parameters: Array<AnalyticsEventParam>,
        trackingClients: Array<AnalyticsProvider>,
        adjustEventToken: String?
    )

    fun setUserId(identifier: String)

    fun trackEvent(
        event: AnalyticsEvent,
        parameters: Array<AnalyticsEventParam>,
        trackingClients: Array<AnalyticsProvider> = arrayOf(AnalyticsProvider.FIREBASE, AnalyticsProvider.FLURRY),
        extra: String? = null
    ) {
        sendEvent(
            event,
            parameters,
            if (extra != null) trackingClients + AnalyticsProvider.ADJUST else trackingClients,
            extra
        )
    }

    fun logEvent(event: AnalyticsEvent) = logFacebookEvent(event)

    fun setIdentifier(identifier: String) = setUserId(identifier)
}
