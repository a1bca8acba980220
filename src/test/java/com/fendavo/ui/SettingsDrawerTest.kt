/*
 * Covers two settings paths for a signed-in user, each following intents and fragments step by
 * step. The first test selects the drawer's Settings item, builds each screen from the intent the
 * previous one started, opens the audio-assistance toggle and declines in its confirmation dialog.
 * It then checks both the stored setting and the switch. The second test builds the settings
 * screen directly after sign-in and drives the rating bar with key events. It then reads the
 * backend replacement's data through db() until the rating and feedback show up there.
 */
package com.fendavo.ui

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import app.rating.RatingDialogFragment
import app.ui.binding.FragmentRatingDialogBinding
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
 * whose audio-assistance row opens the toggle screen; switching off there is saved. The settings screen's
 * "Rate us" row opens the rating dialog, whose low rating asks for feedback and sends both to the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsDrawerTest : SignedInFlow() {
    @Test
    fun drawerSettingsItemOpensTheSettingsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        // performIdentifierAction runs the menu item's handler as though it were chosen, without
        // opening the drawer.
        main.binding.navView.menu.performIdentifierAction(R.id.navSettings, 0)
        val intent = await("the settings screen") { shadowOf(main).nextStartedActivity }
        assertEquals(SettingsActivity::class.java.name, intent.component?.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Idling runs the work that setup posted, so the visibility and listener checks see the
        // laid-out screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.binding.root.isShown && settings.binding.clAppLanguage.hasOnClickListeners())

        settings.binding.clAudioAssistance.performClick()
        // Read at once without await: the row's click is expected to start the toggle screen
        // within performClick.
        val toggleIntent = shadowOf(settings).nextStartedActivity
        assertEquals(AudioAssistanceToggleActivity::class.java.name, toggleIntent.component?.className)
        val toggle = Robolectric.buildActivity(AudioAssistanceToggleActivity::class.java, toggleIntent).setup().get()
        toggle.binding.switchAudioAssistance.performClick()
        // The dialog is added through a fragment transaction on the main looper, so its lookup is
        // polled; the nullable cast lets await keep waiting.
        val confirm = await("the confirmation") { toggle.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment? }
        // The negative choice is the one this test expects to leave audio assistance off.
        confirm.requireView().findViewById<android.view.View>(R.id.tvNegative)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With ||, the assertion fails if either the saved setting or the switch is still on.
        assertFalse(toggle.audioUrlHelper.isAudioAssistanceEnabled() || toggle.binding.switchAudioAssistance.isChecked)
    }

    @Test
    fun rateUsSendsALowRatingWithItsFeedback() {
        // Only the stored session matters here; the intent that sign-in returns is not used.
        signIn("9000000001")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        settings.binding.clRateApp.performClick()
        // The fragment can exist before its view is created, so the wait is on the view, which the
        // binding needs.
        val dialog = await("the rating dialog") {
            (settings.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment?)?.view
        }
        val rating = FragmentRatingDialogBinding.bind(dialog)
        // two presses of the right key, half a star each: one star
        rating.feedbackRating.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        rating.feedbackRating.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT))
        // Idling lets the rating change's posted updates run before the message field and submit
        // button are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE to View.VISIBLE, rating.viewRatingMessage.visibility to rating.btnSubmit.visibility)
        rating.messageInput.setText("Videos stop often")
        rating.btnSubmit.performClick()

        // db() returns the backend's live data object, so the polls below see ratings written
        // after this line.
        val db = db()
        // Finds the signed-in user's id by phone; first throws if no such user is seeded.
        val me = db.getAsJsonArray("users").map { it.asJsonObject }.first { it.get("phone").asString == "9000000001" }.get("_id").asString
        // Uses ?. because the appRatings array may not exist until the first rating is saved.
        val saved = await("the rating") { db.getAsJsonArray("appRatings")?.map { it.asJsonObject }?.firstOrNull { it.get("userId").asString == me } }
        // A rating of 1 matches the two half-star key presses above.
        assertEquals(1 to "Videos stop often", saved.get("rating").asInt to saved.get("message").asString)
        // Submitting is expected to dismiss the dialog, so its tag no longer resolves.
        assertTrue(settings.supportFragmentManager.findFragmentByTag("RatingDialogFragment") == null)
    }
}
