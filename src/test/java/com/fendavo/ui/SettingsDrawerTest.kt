package com.fendavo.ui

import android.os.Looper
import androidx.fragment.app.DialogFragment
import com.fendavo.R
import com.fendavo.ui.audioassistancetoggle.AudioAssistanceToggleActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user's drawer against the backend replacement: its Settings item opens the settings screen,
 * whose audio-assistance row opens the toggle screen; switching off there is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsDrawerTest : SignedInFlow() {
    @Test
    fun drawerSettingsItemOpensTheSettingsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        main.binding.navView.menu.performIdentifierAction(R.id.navSettings, 0)
        val intent = await("the settings screen") { shadowOf(main).nextStartedActivity }
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.binding.root.isShown && settings.binding.clAppLanguage.hasOnClickListeners())

        settings.binding.clAudioAssistance.performClick()
        val toggleIntent = shadowOf(settings).nextStartedActivity
        assertEquals(AudioAssistanceToggleActivity::class.java.name, toggleIntent.component?.className)
        val toggle = Robolectric.buildActivity(AudioAssistanceToggleActivity::class.java, toggleIntent).setup().get()
        toggle.binding.switchAudioAssistance.performClick()
        val confirm = await("the confirmation") { toggle.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment? }
        confirm.requireView().findViewById<android.view.View>(R.id.tvNegative)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(toggle.audioUrlHelper.isAudioAssistanceEnabled() || toggle.binding.switchAudioAssistance.isChecked)
    }
}
