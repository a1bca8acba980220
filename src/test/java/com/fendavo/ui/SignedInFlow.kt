package com.fendavo.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.course4.ModuleViewHolder
import app.curriculum.LanraFenFragment
import app.curriculum.stream.StreamFragment
import app.ui.binding.ConceptContainerBinding
import app.ui.binding.ItemLanraFenModuleBinding
import app.ui.binding.ItemStreamModuleBinding
import app.ui.binding.ItemTopicActivityBinding
import backend.Backend
import com.fendavo.R
import com.fendavo.ui.allsubjects.AllSubjectsActivity
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import com.fendavo.ui.otpverification.OtpVerificationActivity
import com.fendavo.ui.phonenumberverification.PhoneNumberVerificationActivity
import com.google.gson.JsonObject
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the signed-in flow tests share: the backend replacement for a test class, a wait that advances the
 * paused looper's clock, and phone + OTP sign-in through the app's screens. */
abstract class SignedInFlow {
    companion object {
        internal lateinit var backend: Backend

        /** The backend replacement's data, as a test reads and seeds it. */
        internal fun db() = Backend::class.java.getDeclaredField("db").apply { isAccessible = true }.get(backend) as JsonObject

        /** The OTPs the backend replacement last sent, by phone number. */
        @Suppress("UNCHECKED_CAST")
        internal fun otps() = Backend::class.java.getDeclaredField("otps").apply { isAccessible = true }.get(backend) as MutableMap<String, String>

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = Backend()
            // Learner 9000000041's paid curriculum order counts for the product's 365 days from its date: dated three
            // days back, it keeps the curriculum open on any day the tests run.
            db().getAsJsonArray("orders")
                .map { it.asJsonObject }.first { it.get("_id").asString == "order-cur-41" }
                .addProperty("createdAt", "${LocalDate.now(ZoneOffset.UTC).minusDays(3)}T10:00:00.000Z")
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

    protected val context: Context = RuntimeEnvironment.getApplication()

    /** Compose's main-thread dispatcher lasts for the whole JVM, but Robolectric drops the main looper's messages after
     * each test: a dispatch still posted when a test ends stays marked as posted, and the dispatcher then runs nothing
     * (no recomposition) in the tests that follow. It is marked free again, so its next dispatch posts anew.
     * The same holds for the main thread's choreographer, which lasts too: Robolectric marks it as having no frame
     * scheduled just before it empties the looper, so a frame that a worker thread of the ended test asks for in between
     * stays marked as scheduled while its message is gone, and no frame (layout, recomposition) comes again. It is
     * marked free and asked for a frame, which also runs any callbacks left waiting. */
    @Before
    fun freeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        Choreographer::class.java.getDeclaredField("mFrameScheduled").apply { isAccessible = true }.setBoolean(dispatcher.choreographer, false)
        dispatcher.choreographer.postFrameCallback {}
    }

    /** FileProvider keeps the roots it read for an authority for the whole JVM, but Robolectric gives each test its own
     * data directory: roots read in an earlier test would refuse this test's files, so they are read again. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** A request still in flight when a test ends would be answered on the main looper after Robolectric's teardown,
     * in the next test's set-up, when no application exists. The test waits (at most 10 s of real time) until the
     * backend replacement has been quiet for 300 ms, running the main looper meanwhile, so answers land inside it. */
    @After
    fun settleBackend() {
        val end = System.nanoTime() + 10_000_000_000L
        while (System.nanoTime() < end && backend.quietMillis() < 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits up to a minute of real time: the backend replacement and the app's worker threads run on the machine's clock. */
    protected fun <T> await(what: String, done: () -> T?): T {
        val end = System.nanoTime() + 60_000_000_000L
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what${shown()}")
    }

    /** What a timed-out wait adds about the screen it stuck on (the Compose tests name the texts shown). */
    protected open fun shown(): String = ""

    /** The curriculum's trial preview as the app opens it, its first module's row expanded: returns the screen and the
     * row's activity list once its four rows (topic, assessment, session, report card) are there. */
    protected fun curriculumModuleRows(): Pair<CurriculumBaseActivity, RecyclerView> {
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java,
            CurriculumBaseActivity.createIntent(context, true, null)).setup().get()
        val module = await("the first module's row") {
            (curriculum.supportFragmentManager.findFragmentByTag("LanraFenFragment") as LanraFenFragment?)?.getBindingOrNull()
                ?.modulesList?.findViewHolderForAdapterPosition(0)?.itemView?.let { ItemLanraFenModuleBinding.bind(it) }
        }
        module.expandCollapseImage.performClick()
        return curriculum to await("its activity rows") { module.activitiesRecycler.takeIf { it.adapter?.itemCount == 4 && it.childCount > 0 } }
    }

    /** The curriculum as learner 9000000041 (a paid order for the curriculum product) opens it, [signedIn] run first:
     * returns the screen and its stream's first module's row, expanded. */
    protected fun streamModule(signedIn: () -> Unit = {}): Pair<CurriculumBaseActivity, ItemStreamModuleBinding> {
        signIn("9000000041")
        signedIn()
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java,
            CurriculumBaseActivity.createIntent(context, true, null)).setup().get()
        val stream = await("the stream screen") { curriculum.supportFragmentManager.findFragmentByTag("StreamFragment") as StreamFragment? }
        val module = await("the first module's row") {
            (stream.getBindingOrNull()?.moduleInfoList?.findViewHolderForAdapterPosition(0) as ModuleViewHolder?)?.binding as ItemStreamModuleBinding?
        }
        if (module.rvActivities.visibility != View.VISIBLE) module.ivExpandCollapse.performClick()
        return curriculum to module
    }

    /** The chapters of the topic in [module]'s first activity row. */
    protected fun topicChapters(module: ItemStreamModuleBinding): ConceptContainerBinding {
        val topic = await("the module's topic") { module.rvActivities.findViewHolderForAdapterPosition(0)?.itemView?.let(ItemTopicActivityBinding::bind) }
        return await("the topic's chapters") { topic.rvLesson.findViewHolderForAdapterPosition(0)?.itemView?.let(ConceptContainerBinding::bind) }
    }

    /** The first view under [root] that is a text showing [title] (a row's title), if any. */
    /** The view's rectangle in its window. */
    protected fun View.bounds() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    protected fun row(root: View, title: String): View? = when {
        root is TextView && root.text.toString() == title -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { row(root.getChildAt(it), title) }
        else -> null
    }

    /** All subjects as the curriculum opens it for a learner whose curriculum is subjects, once it shows its subject. */
    protected fun allSubjects(): AllSubjectsActivity {
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java,
            CurriculumBaseActivity.createIntent(context, true, null)).setup().get()
        val screen = Robolectric.buildActivity(AllSubjectsActivity::class.java,
            await("the all-subjects screen") { shadowOf(curriculum).nextStartedActivity }).setup().get()
        await("the subject") { screen.binding.tvSubjectName.text.takeIf { it.isNotEmpty() } }
        return screen
    }

    /** The intent of the lesson screen that the row of the chapter titled [title] in All subjects starts. */
    protected fun chapterLessons(title: String): Intent = allSubjects().let { screen ->
        await("the chapter's row") { row(screen.binding.rvTopics, title) }.performClick()
        await("the lesson screen") { shadowOf(screen).nextStartedActivity }
    }

    /** Phone + OTP sign-in through the app's screens; returns the intent the OTP screen starts. The code is read once
     * the OTP screen shows it sent. */
    protected fun signIn(phone: String): Intent = run {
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
        // The OTP screen sends the request itself: till it shows the code sent, the backend may still hold one that an
        // earlier test left unused.
        val sent = context.getString(R.string.label_otp_sent)
        await("the OTP screen to send an OTP") { otpScreen.binding.optMsg.text.takeIf { it.toString() == sent } }
        val otp = await("the backend to send an OTP") { backend.otp(phone) }
        listOf(otpScreen.binding.etOne, otpScreen.binding.etTwo, otpScreen.binding.etThree, otpScreen.binding.etFour)
            .forEachIndexed { i, field -> field.setText(otp.substring(i, i + 1)) }
        otpScreen.binding.btnVerify.performClick()
        await("sign-in") { shadowOf(otpScreen).nextStartedActivity }
    }
}
