package com.fendavo.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.node.RootForTest
import android.view.View
import android.view.ViewGroup
import androidx.test.platform.app.InstrumentationRegistry
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.ZoneId
import org.junit.After
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Compose part's Home jobs, from phone + OTP sign-in, against the backend replacement. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ComposeHomeTest : ComposeFlow() {
    @Test
    fun homeShowsTheUsersCohortWithItsTestimonials() {
        signInByPhone("9000000918")
        awaitText("Welcome, Asha!")
        awaitText("Class 5")
        awaitText("Meera's parent")
    }

    @Test
    fun switchingCohortShowsThatCohortsContent() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran!")
        click("Class 6")
        tapInSheet("Class 5")
        scrollUntil("Meera's parent")
    }

    @Test
    fun bookingAFreeDemoSessionIsConfirmed() {
        signInByPhone("9000000918")
        awaitText("Make a cat dance")
        click("Book a FREE Demo")
        tapInSheet("Book Session for FREE")
        awaitInSheet("Your demo session has been successfully booked!")
    }

    @Test
    fun todaysClassesShowThePurchasedBatchAndSwitchBatches() {
        seedTodaysClass("sch-today-1", "Lists and loops")
        signInByPhone("9000000919")
        awaitText("Your Classes")
        awaitText("Coding Class 5")
        awaitText("Lists and loops")
        click("batch dropdown")
        awaitInSheet("Select your Batch")
        tapInSheet("Free Scratch Club")
        await("the other batch's day") { texts().takeIf { t -> t.none { it.contains("Lists and loops") } && t.any { it.contains("Free Scratch Club") } } }
    }

    @Test
    fun ratingAnEndedClassIsSaved() {
        seedTodaysClass("sch-today-2", "Drawing shapes")
        signInByPhone("9000000919")
        awaitText("Drawing shapes")
        click("Star")
        tapInSheet("Submit")
        awaitInSheet("Thanks for rating us!")
    }

    @Test
    fun bookingATimeSlotIsConfirmed() {
        signInByPhone("9000000919")
        // The batch categories that take slots come from remote config; there is no config server here, so the test sets it
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("slot_active_batch_category" to "[\"cat-1\"]"))
        click("Book Slot Now")
        awaitInSheet("Book Your Time Slot")
        tapInSheet("10:00 - 11:00")
        tapInSheet("Confirm")
        awaitInSheet("Slot Booked Successfully!")
    }

    /** A user's leaving the app: its screens stop, so nothing of this test runs on when the next one clears the store. */
    @After
    fun closeApp() {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        runCatching { activity }.getOrNull()?.let {
            instrumentation.callActivityOnPause(it)
            instrumentation.callActivityOnStop(it)
            instrumentation.callActivityOnDestroy(it)
            it.windowManager.removeViewImmediate(it.window.decorView)
        }
    }

    /** Scrolls the Home list down (Robolectric's small screen composes only what shows) until [text] shows. */
    private fun scrollUntil(text: String) = await("\"$text\" after scrolling") {
        nodes().firstOrNull { n -> (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } ?: false) ||
            (n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } ?: false) }
            ?: run { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f); null }
    }

    /** Taps [text] in a bottom sheet: the sheets are windows of their own, which the activity's view does not hold. */
    private fun tapInSheet(text: String) {
        var n: SemanticsNode? = await("\"$text\" in a sheet") { windowNodes().firstOrNull { shows(it, text) } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun awaitInSheet(text: String) = await("\"$text\" in a sheet") { windowNodes().firstOrNull { shows(it, text) } }

    private fun shows(n: SemanticsNode, text: String) = (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.contains(text) } ?: false) ||
        (n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it.contains(text) } ?: false)

    @Suppress("UNCHECKED_CAST")
    private fun windowNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        fun owner(v: View): RootForTest? = v as? RootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { owner(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return roots.toList().mapNotNull { owner(it) }.flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.rootSemanticsNode) }
    }

    /** A class of batch-1 held today and ended (no seed row can carry today's date). */
    private fun seedTodaysClass(id: String, topic: String) {
        val today = LocalDate.now(ZoneId.of("Asia/Kolkata"))
        val db = Backend::class.java.getDeclaredField("db").apply { isAccessible = true }.get(backend) as JsonObject
        db.getAsJsonArray("schedules").add(JsonParser.parseString("""{"_id": "$id", "batchId": "batch-1", "topic": "$topic",
            "startTime": "${today}T03:00:00Z", "endTime": "${today}T04:00:00Z", "date": "${today}T00:00:00.000Z", "status": "COMPLETED", "isFree": false,
            "tag": "Ended", "teachers": ["teacher-1"], "subjectId": {"_id": "sub-1", "name": "Coding"}, "url": null, "urlType": "HLS",
            "lectureType": "LIVE", "publicUrl": null}"""))
    }
}
