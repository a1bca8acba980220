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
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import android.widget.TextView
import org.robolectric.shadows.ShadowMediaPlayer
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

/** A quiz challenge shows its questions page by page: the MCQ question first, the true/false one on the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QuizPlaygroundTest {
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
    fun questionsArePagedByTheirType() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup()
        val quiz = Robolectric.buildActivity(QuizPlaygroundActivity::class.java,
            QuizPlaygroundActivity.createIntent(context, "tel-1")).setup().get()
        fun statement(page: String) = quiz.supportFragmentManager.findFragmentByTag(page)?.view
            ?.findViewById<TextView>(R.id.tvQuestionStatement)?.text?.toString()?.takeIf { it.isNotEmpty() }
        assertEquals("Q. How many times does repeat 3 run?", await("the first question") { statement("f0") })
        assertTrue(quiz.supportFragmentManager.findFragmentByTag("f1") is app.quiz4.BooleanQuizFragment)
        assertEquals("Is 'say' a loop?", await("the second question") { statement("f1") })
    }
}
