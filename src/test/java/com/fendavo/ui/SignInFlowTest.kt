/*
 * Runs phone and OTP sign-in through the real screens against a backend replacement that this
 * class owns and that lives for the whole class. Before each test the network is marked as
 * connected. The helpers chain as follows: phoneScreen builds the phone screen, and submit types
 * the number and presses Next. otpScreen follows the started intent and waits for both the
 * screen's "sent" label and the backend's OTP, and enter types the four digits and verifies. Each
 * test then follows started intents with nextStarted, which idles the looper while polling.
 * Sessions and OTPs persist across tests in this class, which the waits account for.
 */
package com.fendavo.ui

import android.app.Activity
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.preference.PreferenceManager
import app.prefs.UserPreferences
import app.reward.home.RewardHomeFragment
import app.ui.binding.RegionItemBinding
import backend.Backend
import com.fendavo.R
import com.fendavo.data.remote.response.CohortData
import com.fendavo.ui.compose.demo.OnboardingActivity
import com.fendavo.ui.k8courses.K8CoursesFragment
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.otpverification.OtpVerificationActivity
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import com.fendavo.ui.regionpicker.RegionPickerActivity
import com.fendavo.ui.reward.RewardActivity
import com.fendavo.ui.splash.SplashActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.moengage.pushamp.internal.PushAmpSyncJob
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The View part's start and phone + OTP sign-in, from the launcher, through the app's own screens, view
 * models, DI graph and Retrofit client against the backend replacement. The first test is the README's
 * start command too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SignInFlowTest {
    /**
     * One Backend serves every test in the class, so users, sessions and unused OTPs carry over
     * from test to test.
     */
    companion object {
        private val backend = Backend()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start(0)
            // Set once before any test builds an activity, and cleared in stopBackend so that
            // later classes start without it.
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

    /**
     * Runs before every test: the active network is given internet and validated capabilities, so
     * the app treats the device as online.
     */
    @Before
    fun connect() {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper until [done] holds (background calls to the backend finish meanwhile). */
    private fun <T> await(what: String, done: () -> T?): T {
        // 400 rounds of 100 ms of looper time plus a 25 ms real sleep: about 40 s of looper clock
        // and at least 10 s of real time before giving up.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A non-null result returns from await itself, leaving repeat early.
            done()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Robolectric's nextStartedActivity takes the intent off the queue of started activities, so
     * each call sees the next start.
     */
    private fun nextStarted(activity: Activity, what: String): Intent =
        await(what) { shadowOf(activity).nextStartedActivity }

    private fun launchedFromSplash(): Intent {
        // Uses the package's launch intent, the one the launcher would fire, to build the splash
        // screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, context.packageManager
            .getLaunchIntentForPackage(context.packageName)).setup().get()
        return nextStarted(splash, "the splash screen to route")
    }

    private fun phoneScreen() = Robolectric.buildActivity(PhoneNumberVerificationActivity::class.java,
        PhoneNumberVerificationActivity.createIntent(context, null, null)).setup().get()

    private fun PhoneNumberVerificationActivity.submit(phone: String) {
        binding.etCountryCode.setText("91")
        binding.etPhoneNumber.setText(phone)
        // 40 rounds of 50 ms advance the looper by 2 s while about 1 s of real time passes, before
        // Next is pressed.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(25) } // the code's lookup
        binding.btnNext.performClick()
    }

    /** Phone screen -> OTP screen, which asks the backend for an OTP; returns the OTP screen. */
    private fun otpScreen(phone: String): OtpVerificationActivity {
        val phoneScreen = phoneScreen()
        phoneScreen.submit(phone)
        val intent = nextStarted(phoneScreen, "the OTP screen")
        assertEquals(OtpVerificationActivity::class.java.name, intent.component?.className)
        val otpScreen = Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
        // read once the screen shows its own request answered (an earlier test may have left a code unused)
        await("the OTP screen to send an OTP") { otpScreen.binding.optMsg.text.takeIf { it.toString() == context.getString(R.string.label_otp_sent) } }
        // backend.otp stays null until the backend has sent a code for the phone.
        await("the backend to send an OTP") { backend.otp(phone) }
        return otpScreen
    }

    private fun OtpVerificationActivity.enter(otp: String) {
        // Assumes a four-character OTP: each field gets one character, and substring throws on a
        // shorter code.
        listOf(binding.etOne, binding.etTwo, binding.etThree, binding.etFour)
            .forEachIndexed { i, field -> field.setText(otp.substring(i, i + 1)) }
        binding.btnVerify.performClick()
    }

    @Test
    fun newUserStartsAtLogin() {
        val intent = launchedFromSplash()
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        // Setup only checks that the login screen builds from the routed intent without throwing.
        Robolectric.buildActivity(LoginActivity::class.java, intent).setup()
    }

    @Test
    fun newUserSignsInWithPhoneAndOtpAndMeetsOnboarding() {
        val phone = "9876500001"
        val otpScreen = otpScreen(phone)
        // The OTP can be read directly here because otpScreen has already waited for it.
        otpScreen.enter(backend.otp(phone))
        // This phone has not signed in before, and such a user is expected to be routed to
        // onboarding.
        assertEquals(OnboardingActivity::class.java.name, nextStarted(otpScreen, "sign-in").component?.className)
    }

    /** A learner of cohort-6 signs in: the session keeps the profile's cohort, which the Home tab's selector selects. */
    @Test
    fun signedInUserStartsAtMain() {
        val phone = "9000000002"
        val otpScreen = otpScreen(phone)
        otpScreen.enter(backend.otp(phone))
        val intent = nextStarted(otpScreen, "sign-in")
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val prefs = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context))
        // Comparing pairs checks both stored cohort values in one assertion.
        assertEquals("cohort-6" to "cohort-6", prefs.userCohort to prefs.lastSelectedCohort)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The as? cast gives null while the container holds another fragment, so the wait lasts
        // until the Home tab shows.
        val courses = await("the Home tab") { main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? K8CoursesFragment }
        // cohortId stays empty until the cohorts load, so the spinner is read only after that.
        await("the cohort selector") { courses.sharedMainViewModel.cohortId.takeIf { it.isNotEmpty() } }
        assertEquals("cohort-6", (courses.getBindingOrNull()!!.k8CohortSpinner.selectedItem as CohortData).id)
        // With the stored session, the splash screen is expected to route a fresh launch straight
        // to main.
        assertEquals(MainActivity::class.java.name, launchedFromSplash().component?.className)
    }

    /** Sign-in starts MoEngage for the user, whose push-amp part schedules its background sync. */
    @Test
    fun signInSchedulesMoEngagePushAmpSync() {
        val phone = "9000000001"
        val otpScreen = otpScreen(phone)
        otpScreen.enter(backend.otp(phone))
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        // Polls the scheduler until a job with this id is pending, which happens only after
        // sign-in has completed.
        val job = await("push-amp's sync job") { scheduler.getPendingJob(92001) }
        assertEquals(PushAmpSyncJob::class.java.name, job.service.className)
    }

    /** The SMS Retriever hands the OTP message to the screen's receiver: the code is filled in and verified. */
    @Test
    fun retrievedSmsFillsInTheOtpAndSignsIn() {
        val phone = "9000000961"
        val otpScreen = otpScreen(phone)
        val otp = backend.otp(phone)
        // The broadcast reaches the OTP screen's receiver as the looper runs, which happens inside
        // nextStarted's wait below; the message embeds the OTP.
        context.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> $otp is your code. Do not share it. FA+9qCX9VSu"))
        assertEquals(OnboardingActivity::class.java.name, nextStarted(otpScreen, "sign-in").component?.className)
        // The four fields joined together must spell exactly the code the backend sent.
        with(otpScreen.binding) { assertEquals(otp, "${etOne.text}${etTwo.text}${etThree.text}${etFour.text}") }
    }

    @Test
    fun shortPhoneNumberIsRefused() {
        val phoneScreen = phoneScreen()
        // Five digits are too few for the phone screen, which should show a toast instead of
        // starting the OTP screen.
        phoneScreen.submit("98765")
        // Idling lets the toast be posted before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.err_msg_invalid_phone_number), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(phoneScreen).nextStartedActivity)
    }

    @Test
    fun countryPickerSearchesTheCountriesAndSetsTheChosenCode() {
        val phoneScreen = phoneScreen()
        phoneScreen.binding.tvSelectCountry.performClick()
        val intent = nextStarted(phoneScreen, "the country picker")
        assertEquals(RegionPickerActivity::class.java.name, intent.component?.className)
        val picker = Robolectric.buildActivity(RegionPickerActivity::class.java, intent).setup().get()
        // "united" is expected to match exactly three countries; the wait ends when the adapter
        // holds three items.
        picker.binding.searchEditText.setText("united")
        val rows = picker.binding.regionList
        await("the matching countries") { rows.adapter?.itemCount?.takeIf { it == 3 } }
        // RecyclerView binds holders only near the visible range, so each position is scrolled
        // into view and waited on until its name is bound.
        fun row(i: Int) = rows.scrollToPosition(i).let {
            await("country $i") { rows.findViewHolderForAdapterPosition(i)?.itemView?.let(RegionItemBinding::bind)?.takeIf { it.regionName.text.isNotEmpty() } }
        }
        assertEquals(listOf("United Arab Emirates", "United Kingdom", "United States"), (0 until 3).map { row(it).regionName.text.toString() })
        // Index 1 is "United Kingdom", as the assertion above has just shown.
        row(1).root.performClick()
        await("the picker to close") { picker.isFinishing.takeIf { it } }
        // Separately built activities do not pass results to each other, so the picker's result is
        // handed to the phone screen by hand.
        shadowOf(phoneScreen).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("44" to "United Kingdom", phoneScreen.binding.etCountryCode.text.toString() to phoneScreen.binding.tvSelectCountry.text.toString())
    }

    /**
     * The session ends on the server after the user has opened the rewards once (today's attendance is marked, so the
     * reward screen's own view model asks nothing more): the reward home fragment's call is refused, and its logout
     * sends the user to login.
     */
    @Test
    fun aFragmentRefusedForItsEndedSessionSendsTheUserToLogin() {
        val phone = "9000000001"
        val otpScreen = otpScreen(phone)
        otpScreen.enter(backend.otp(phone))
        nextStarted(otpScreen, "sign-in")
        val prefs = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context))
        // The first reward screen marks today's attendance, which sets lastMarkedAttendanceDate
        // and lets the wait below end.
        Robolectric.buildActivity(RewardActivity::class.java, RewardActivity.createIntent(context)).setup()
        await("today's attendance") { prefs.lastMarkedAttendanceDate }
        // Logs the session out directly over HTTP with the stored bearer token, so the app's
        // stored token now belongs to an ended session.
        val logout = URL("${backend.baseUrl()}/vendor/v1/oauth/logout").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        logout.setRequestProperty("Authorization", "Bearer ${prefs.accessToken}")
        assertEquals(200, logout.responseCode)

        // A second reward screen whose home fragment's call is refused because the session has
        // ended.
        val reward = Robolectric.buildActivity(RewardActivity::class.java, RewardActivity.createIntent(context)).setup().get()
        assertEquals(LoginActivity::class.java.name, nextStarted(reward, "the login screen").component?.className)
        val home = reward.supportFragmentManager.findFragmentById(R.id.fragment_container) as RewardHomeFragment
        // true on the fragment's event and null on the activity's event show that the logout came
        // from the fragment.
        assertEquals(true to null, home.viewModel.logoutEvent.value?.data to reward.viewModel.logoutEvent.value)
        assertTrue(reward.isFinishing)
    }

    /** The access token runs out after sign-in: the reward screen's call is refused as expired, refreshed with the
     * refresh token that sign-in stored, and retried with the new access token. */
    @Test
    fun aSessionOutlivesItsFirstAccessTokenByARefresh() {
        val phone = "9000000001"
        val otpScreen = otpScreen(phone)
        // Set before the code is entered, so the tokens issued at verification last only 1 s.
        backend.tokenTtlMillis = 1_000L
        otpScreen.enter(backend.otp(phone))
        assertEquals(MainActivity::class.java.name, nextStarted(otpScreen, "sign-in").component?.className)
        // Raised to one hour (3,600,000 ms) so that the refreshed token and any later tokens in
        // this class stay valid.
        backend.tokenTtlMillis = 3_600_000L
        val prefs = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context))
        val expired = prefs.accessToken
        // 1.2 s of real time exceeds the 1 s lifetime, because the backend checks expiry against
        // the machine's clock.
        Thread.sleep(1_200)
        val reward = Robolectric.buildActivity(RewardActivity::class.java, RewardActivity.createIntent(context)).setup().get()
        await("today's attendance") { prefs.lastMarkedAttendanceDate }
        // A different stored access token shows that the refresh happened and that its result was
        // saved.
        assertTrue(prefs.accessToken != null && prefs.accessToken != expired)
        // No login screen is started, so the retried call succeeded.
        assertNull(shadowOf(reward).nextStartedActivity)
    }

    /** A phone whose OTP requests are used up: the sign-up request and the login request it falls back to are both refused, and the OTP screen says so. */
    @Test
    fun otpRequestLimitIsShownOnTheOtpScreen() {
        val phone = "9000001100"
        val phoneScreen = phoneScreen()
        phoneScreen.submit(phone)
        // Built directly, not through otpScreen, whose wait for the "sent" label would never end
        // here.
        val otpScreen = Robolectric.buildActivity(OtpVerificationActivity::class.java, nextStarted(phoneScreen, "the OTP screen")).setup().get()
        await("the OTP limit message") { otpScreen.binding.optMsg.text.takeIf { it.toString() == context.getString(R.string.too_many_otp_requests) } }
        // The resend button and the code fields stay enabled after the refusal.
        assertTrue(otpScreen.binding.resend.isEnabled && otpScreen.binding.etOne.isEnabled)
        assertNull(backend.otp(phone))
    }

    @Test
    fun wrongOtpIsRefused() {
        val phone = "9876500002"
        val otpScreen = otpScreen(phone)
        val otp = backend.otp(phone)
        // Adds one modulo 10000 and pads to four digits, so the code always differs: "0420"
        // becomes "0421", and "9999" becomes (9999+1)%10000 = 0, which is "0000".
        otpScreen.enter(String.format("%04d", (otp.toInt() + 1) % 10000))
        await("the incorrect-OTP message") {
            // Waits only for this exact toast text; any other toast leaves takeIf at null and
            // keeps the wait going.
            ShadowToast.getTextOfLatestToast()?.takeIf { it == context.getString(R.string.msg_incorrect_otp) }
        }
        // A refused code must not start the next screen.
        assertNull(shadowOf(otpScreen).nextStartedActivity)
    }
}
