/*
 * Runs the app's FCM service on the shared signed-in setup: each push goes to a freshly built
 * service, and the results are read back from the shadowed NotificationManager, the preference
 * stores and the backend replacement. Notifications are looked up by the ids the tests expect for
 * each kind of push. Tapping or dismissing one is replayed by sending its PendingIntent and
 * running the callback service on the recorded intent. The callback's effects, a started splash
 * activity or a cancelled notification, are then awaited.
 */
package com.fendavo.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Bundle
import android.preference.PreferenceManager
import app.prefs.PreferenceStore
import app.prefs.UserPreferences
import com.fendavo.ui.SignedInFlow
import com.fendavo.ui.splash.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * FCM's service as the system calls it: a server push's data payload becomes the notification that
 * NotificationSender builds, a console notification is shown as TEXT or TEXT_AND_IMAGE, silent pushes act
 * without showing anything, a new token is registered with the backend replacement. The notifications'
 * PendingIntents reach NotificationCallbackService, which opens the splash screen or cancels.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NotificationServiceTest : SignedInFlow() {
    /**
     * Shared by every test; the Robolectric shadow of this manager records each posted
     * notification by id, which is how the tests read what was shown.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)

    private fun service() = Robolectric.buildService(NotificationService::class.java).create().get()

    /**
     * Builds a new service per push, so no state held by one service instance carries into the
     * next message.
     */
    private fun push(data: Map<String, String>) = service().onMessageReceived(RemoteMessage.Builder("app@fcm").setData(data).build())

    /** A console message as FCM hands it over: its notification keys, no data; FCM calls the service off the main thread. */
    private fun consoleNotification(title: String, body: String, image: String?) {
        // Only the gcm.n. keys that RemoteMessage reads its notification part from are set, with
        // no data keys, so the service takes the console path, not the data-payload one.
        val bundle = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
            image?.let { putString("gcm.n.image", it) }
        }
        val service = service()
        // The message is handled on a separate thread; its block returns null while the thread
        // runs, so waiting ends only once onMessageReceived has returned.
        val worker = thread { service.onMessageReceived(RemoteMessage(bundle)) }
        await("the notification to be handled") { if (worker.isAlive) null else true }
    }

    /** Runs the callback service with the intent a notification's PendingIntent starts. */
    private fun callback(pending: PendingIntent) {
        pending.send()
        // Under Robolectric, sending the PendingIntent starts nothing; the start is only recorded,
        // so the intent is taken from the application's shadow and checked to target the callback
        // service.
        val started = shadowOf(context as Application).nextStartedService
        assertEquals(NotificationCallbackService::class.java.name, started.component?.className)
        // startCommand(0, 1) delivers the recorded intent to onStartCommand with no flags and
        // start id 1, as the system would after a tap or a swipe.
        Robolectric.buildService(NotificationCallbackService::class.java, started).create().startCommand(0, 1)
    }

    @Test
    fun dataPayloadIsShown() {
        push(mapOf("title" to "New lesson", "subtitle" to "Open it today", "type" to "TEXT", "action" to "HANDLE_DEEPLINK"))
        // A push with the HANDLE_DEEPLINK action is expected under id 1005; the other pushes in
        // this file are read at 1001.
        val shown = shadowOf(manager).getNotification(1005)
        assertEquals("New lesson", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Open it today", shown.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun consoleNotificationIsShownAsTextOrWithItsImage() {
        consoleNotification("Streak", "Keep it going", null)
        val text = shadowOf(manager).getNotification(1001)
        assertEquals("Keep it going", text.extras.getString(Notification.EXTRA_TEXT))
        // A plain text notification carries no style template; the image version below must carry
        // BigPictureStyle, so the template extra tells the two apart.
        assertNull(text.extras.getString(Notification.EXTRA_TEMPLATE))

        // The image URL points at the backend replacement, so the picture is fetched locally. The
        // second notification reuses id 1001 and replaces the first one.
        consoleNotification("New badge", "See what you won", backend.baseUrl() + "/img/badge.png")
        val picture = shadowOf(manager).getNotification(1001)
        assertEquals("New badge", picture.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(Notification.BigPictureStyle::class.java.name, picture.extras.getString(Notification.EXTRA_TEMPLATE))
    }

    @Test
    fun silentPushesStoreTheForcedVersionAndClearNotifications() {
        val store = PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context))
        // A silent push stores its values and posts nothing. For example, version "412" is read
        // back as 412L and the package name as given.
        push(mapOf("type" to "silent", "action" to "force_update", "latest_working_version" to "412", "force_package_name" to "com.fendavo.lite"))
        assertEquals(412L, store.getForceUpdateLatestWorkingVersion())
        assertEquals("com.fendavo.lite", store.getForcePackageName())
        // A version that is no number leaves the stored one; the package is stored all the same.
        push(mapOf("type" to "silent", "action" to "force_update", "latest_working_version" to "v413", "force_package_name" to "com.fendavo"))
        assertEquals(412L, store.getForceUpdateLatestWorkingVersion())
        assertEquals("com.fendavo", store.getForcePackageName())

        push(mapOf("title" to "New lesson", "subtitle" to "Open it today", "type" to "TEXT"))
        // A TEXT push is shown first so that there is something for remove_all_notification to
        // clear. An empty list then proves the silent action cancelled it.
        push(mapOf("type" to "silent", "action" to "remove_all_notification"))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun newTokenIsRegisteredForTheSignedInUser() {
        signIn("9000000960")
        // The token is sent only after signIn, so registration has a user and an access token to
        // send it with.
        service().onNewToken("fcm-token-960")
        val prefs = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context))
        // Registration runs asynchronously; the test waits until the preference marks the token as
        // sent before reading it back.
        await("the token's registration") { if (prefs.firebaseTokenSent) true else null }
        assertEquals("fcm-token-960", prefs.firebaseToken)
        // Checks the backend side too: the signed-in profile fetched with the stored access token
        // must report the new token as fcmToken.
        val profile = URL(backend.baseUrl() + "/v1/profile/my").openConnection() as HttpURLConnection
        profile.setRequestProperty("Authorization", "Bearer " + prefs.accessToken)
        assertTrue(profile.inputStream.bufferedReader().readText().contains("\"fcmToken\":\"fcm-token-960\""))
    }

    @Test
    fun tappedNotificationOpensSplashWithItsAction() {
        push(mapOf("title" to "Course", "subtitle" to "Resume", "type" to "TEXT", "action" to "HANDLE_DEEPLINK", "resource" to "cjr://course/7"))
        // Tapping is replayed through contentIntent. The notification must then be cancelled, and
        // the splash screen opened with the push's action and resource, and SERVER_NOTIFICATION as
        // the source.
        callback(shadowOf(manager).getNotification(1005).contentIntent)
        await("the notification to be cancelled") { if (shadowOf(manager).getNotification(1005) == null) true else null }
        val splash = shadowOf(context as Application).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        assertEquals("HANDLE_DEEPLINK", splash.getStringExtra("APP_OPEN_ACTION"))
        assertEquals("SERVER_NOTIFICATION", splash.getStringExtra("APP_OPEN_SOURCE"))
        assertEquals("cjr://course/7", splash.getStringExtra("APP_OPEN_RESOURCE"))

        // Any other action opens the app as a plain launch.
        push(mapOf("title" to "Quiz", "subtitle" to "Play", "type" to "TEXT", "action" to "OPEN_QUIZ", "resource" to "q1"))
        // This push has OPEN_QUIZ rather than HANDLE_DEEPLINK, so it is read at 1001. Its splash
        // intent must fall back to LAUNCH_APP but still carry the resource "q1".
        callback(shadowOf(manager).getNotification(1001).contentIntent)
        val launch = await("the splash screen") { shadowOf(context as Application).nextStartedActivity }
        assertEquals("LAUNCH_APP", launch.getStringExtra("APP_OPEN_ACTION"))
        assertEquals("q1", launch.getStringExtra("APP_OPEN_RESOURCE"))
    }

    @Test
    fun dismissedNotificationIsCancelledWithoutOpeningTheApp() {
        push(mapOf("title" to "Reminder", "subtitle" to "Learn today", "type" to "TEXT"))
        // The swipe is replayed through deleteIntent. This must cancel the notification without
        // starting any activity, so nextStartedActivity stays null.
        callback(shadowOf(manager).getNotification(1001).deleteIntent)
        await("the notification to be cancelled") { if (shadowOf(manager).getNotification(1001) == null) true else null }
        assertNull(shadowOf(context as Application).nextStartedActivity)
    }
}
