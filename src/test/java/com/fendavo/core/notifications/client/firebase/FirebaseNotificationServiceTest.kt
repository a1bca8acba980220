/*
 * Builds the MoEngage-facing FCM service with Robolectric, hands it pushes directly, and checks
 * the effects through the MoEngage SDK's default instance, the JobScheduler and MoEngage's own
 * SharedPreferences file. A payload with push_from set to moengage must set up MoEngage and leave
 * a job pending. A token given after that push must land in that instance's preferences. Any other
 * payload must leave no job and no notification behind.
 */
package com.fendavo.core.notifications.client.firebase

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import com.fendavo.R
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.MoEngage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Compose part's FCM service as the system calls it: a MoEngage push starts MoEngage with the
 * app's notification looks and its push-amp sync, and a refreshed token reaches MoEngage; any other
 * payload is only logged.
 */
@RunWith(RobolectricTestRunner::class)
class FirebaseNotificationServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so each read asks the JobScheduler again and sees the
     * jobs scheduled so far; null means no job with this id is pending.
     */
    private val pushAmpSync get() = app.getSystemService(JobScheduler::class.java)!!.getPendingJob(92001)

    @Test
    fun moEngagePushStartsMoEngageAndTakesTheRefreshedToken() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(push(mapOf("push_from" to "moengage", "gcm_title" to "New batch", "gcm_alert" to "Starts today")))

        val moEngage = MoEngage.defaultInstance!!
        assertEquals("YOUR_MOENGAGE_APP_ID", moEngage.appId)
        assertEquals(R.drawable.ic_pw_logo, moEngage.notificationConfig!!.smallIcon)
        assertTrue(pushAmpSync != null)

        service.onNewToken("fcm-token-2")
        // The file name is moengage_ followed by the app id asserted above, so the token is read
        // from the instance the push just set up.
        assertEquals("fcm-token-2", app.getSharedPreferences("moengage_YOUR_MOENGAGE_APP_ID", Context.MODE_PRIVATE)
            .getString("push_token", null))
    }

    @Test
    fun otherPayloadIsOnlyLogged() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(push(mapOf("title" to "New lesson", "subtitle" to "Open it today", "type" to "TEXT")))

        // Logging leaves no trace to assert, so the absence of any scheduled job or posted
        // notification is what stands for "only logged".
        assertNull(pushAmpSync)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.isEmpty())
    }

    private fun push(data: Map<String, String>) = RemoteMessage.Builder("app@fcm").setData(data).build()
}
