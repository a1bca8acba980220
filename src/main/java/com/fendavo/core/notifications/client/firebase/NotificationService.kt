/*
 * Handles Firebase Cloud Messaging callbacks. On a token refresh it logs the token, passes it to
 * the MoEngage SDK, then subscribes to topics through FCMUtils. For each incoming message it logs
 * the data map. Only when MoEngage recognises the payload as its own is the analytics client
 * initialised with that data and the silent-push check run.
 */
package com.fendavo.core.notifications.client.firebase

import com.fendavo.core.analytics.AnalyticsClient
import com.fendavo.core.analytics.client.moengage.MoEngageAnalyticsClient
import com.fendavo.di.MoEngageQualifier
import com.fendavo.util.FCMUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import io.github.aakira.napier.Napier
import org.koin.android.ext.android.inject

class NotificationService : FirebaseMessagingService() {
    /**
     * Resolved lazily by Koin from the binding registered under MoEngageQualifier.
     */
    private val analyticsClient: AnalyticsClient by inject(MoEngageQualifier)
    override fun onNewToken(token: String) {
        Napier.d("Refreshed onNewToken token: $token", tag = TAG)
        MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
        FCMUtils.subscribeToTopics()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Napier.d("${message.data}", tag = TAG)
        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(message.data)) {
            (analyticsClient as MoEngageAnalyticsClient)
                .initialise(null, message.data)
            MoEPushHelper.getInstance().isSilentPush(message.data)
        }
    }

    companion object {
        const val TAG = "NotificationService"
    }
}
