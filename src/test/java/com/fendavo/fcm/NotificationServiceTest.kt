package com.fendavo.fcm

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A server push's data payload becomes the notification that NotificationSender builds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationServiceTest {
    @Test
    fun dataPayloadIsShown() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm").setData(
                mapOf("title" to "New lesson", "subtitle" to "Open it today", "type" to "TEXT", "action" to "HANDLE_DEEPLINK")
            ).build()
        )
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).getNotification(1005)
        assertEquals("New lesson", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Open it today", shown.extras.getString(Notification.EXTRA_TEXT))
    }
}
