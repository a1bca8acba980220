package com.fendavo.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.Backend
import androidx.fragment.app.DialogFragment
import com.fendavo.R
import com.fendavo.ui.audioassistancetoggle.AudioAssistanceToggleActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.otpverification.OtpVerificationActivity
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import com.fendavo.ui.settings.SettingsActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A signed-in user's drawer against the backend replacement: its Settings item opens the settings screen,
 * whose audio-assistance row opens the toggle screen; switching off there is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsDrawerTest {
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start(0)
            System.setProperty("fendavo.server", backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty("fendavo.server")
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    private fun <T> await(what: String, done: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Phone + OTP sign-in of a known user; returns the intent the OTP screen starts. */
    private fun signIn(phone: String) = run {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val phoneScreen = Robolectric.buildActivity(PhoneNumberVerificationActivity::class.java,
            PhoneNumberVerificationActivity.createIntent(context, null, null)).setup().get()
        phoneScreen.binding.etCountryCode.setText("91")
        phoneScreen.binding.etPhoneNumber.setText(phone)
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) }
        phoneScreen.binding.btnNext.performClick()
        val otpScreen = Robolectric.buildActivity(OtpVerificationActivity::class.java,
            await("the OTP screen") { shadowOf(phoneScreen).nextStartedActivity }).setup().get()
        val otp = await("the backend to send an OTP") { backend.otp(phone) }
        listOf(otpScreen.binding.etOne, otpScreen.binding.etTwo, otpScreen.binding.etThree, otpScreen.binding.etFour)
            .forEachIndexed { i, field -> field.setText(otp.substring(i, i + 1)) }
        otpScreen.binding.btnVerify.performClick()
        await("sign-in") { shadowOf(otpScreen).nextStartedActivity }
    }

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
