package com.fendavo.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import backend.Backend
import com.fendavo.R
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.otpverification.OtpVerificationActivity
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import com.fendavo.ui.reward.RewardActivity
import app.reward.home.RewardHomeFragment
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

/** A signed-in user's reward event in MainActivity opens the reward screen, which shows the user's coins and pathways from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RewardScreenTest {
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
    fun rewardEventOpensTheRewardScreenWithTheUsersRewards() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        main.sharedMainViewModel.openRewardEvent.value = true
        val intent = await("the reward screen") { shadowOf(main).nextStartedActivity }
        assertEquals(RewardActivity::class.java.name, intent.component?.className)

        val reward = Robolectric.buildActivity(RewardActivity::class.java, intent).setup().get()
        val home = reward.supportFragmentManager.findFragmentById(R.id.fragment_container) as RewardHomeFragment
        val binding = await("the rewards") { home.getBinding().takeIf { it.rewardPathwayList.adapter!!.itemCount > 0 } }
        assertTrue(binding.coinsCountText.text.toString(), binding.coinsCountText.text.matches(Regex("Coins count [0-9,]+")))
        assertEquals(1, binding.rewardPathwayList.adapter!!.itemCount)
    }
}
