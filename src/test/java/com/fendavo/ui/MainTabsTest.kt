package com.fendavo.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.profile3.ProfileFragment
import backend.Backend
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.ui.k8courses.K8CoursesFragment
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.otpverification.OtpVerificationActivity
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import secondarytab.SecondaryTabFragment

/** A signed-in user's main screen against the backend replacement: its bottom-navigation tabs, the Home tab's courses page and a tab switch. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainTabsTest {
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
    fun mainShowsItsTabsAndSwitchingATabShowsItsFragment() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        val tabs = main.binding.bottomNavigation.menu
        assertEquals(listOf(R.id.navigationHome, R.id.navigationCoding, R.id.navigationProfile),
            (0 until tabs.size()).map { tabs.getItem(it).itemId })

        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.fragment_container) is K8CoursesFragment)

        main.binding.bottomNavigation.selectedItemId = R.id.navigationCoding
        shadowOf(Looper.getMainLooper()).idle()
        val shown = main.supportFragmentManager.findFragmentById(R.id.fragment_container)
        assertTrue(shown is SecondaryTabFragment && !shown.isHidden)
    }

    @Test
    fun profileTabShowsTheSignedInUsersProfile() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        Glide.with(main).pauseAllRequests() // the profile's pictures stay unfetched: no test reaches an image host
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        val name = await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)
                ?.takeIf { !it.isHidden }?.getBindingOrNull()?.profileCommon?.userNameText?.takeIf { it.text.isNotEmpty() }
        }
        assertEquals("Asha Rao", name.text.toString())
    }
}
