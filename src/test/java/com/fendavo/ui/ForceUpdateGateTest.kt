package com.fendavo.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.remoteconfig.defaults.RemoteConfigDefaults
import com.fendavo.fcm.NotificationService
import com.fendavo.ui.settings.SettingsActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The update gate every View screen runs on start: when remote config names a latest working version above the
 * installed one, the screen opens the update screen, which (not gated itself) sends the user to the store listing. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ForceUpdateGateTest : SignedInFlow() {
    @Test
    fun anOutdatedVersionOpensTheUpdateScreenWhoseButtonOpensTheStoreListing() {
        signIn("9000000001")
        val config = FirebaseRemoteConfig.getInstance()
        @Suppress("UNCHECKED_CAST")
        config.setDefaultsAsync(RemoteConfigDefaults.instance.defaults as Map<String, Any> + mapOf("force_update_latest_working_version" to 999_999_999L))
        await("the remote config") { config.getLong("force_update_latest_working_version").takeIf { it == 999_999_999L } }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        val gate = await("the update screen") { shadowOf(settings).nextStartedActivity?.takeIf { it.component?.className == ForceAppUpdateActivity::class.java.name } }
        val update = Robolectric.buildActivity(ForceAppUpdateActivity::class.java, gate).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(update).nextStartedActivity) // the update screen does not open itself again

        update.binding.updateButton.performClick()
        val store = await("the store listing") { shadowOf(context as Application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertEquals("market://details?id=${context.packageName}", store.dataString)
    }

    @Test
    fun aForceUpdatePushAboveTheInstalledVersionGatesTheNextScreen() {
        signIn("9000000001")
        val push = RemoteMessage.Builder("app@fcm").setData(mapOf("type" to "silent", "action" to "force_update", "latest_working_version" to "999999999")).build()
        Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(push)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        await("the update screen") { shadowOf(settings).nextStartedActivity?.takeIf { it.component?.className == ForceAppUpdateActivity::class.java.name } }
    }
}
