package com.fendavo.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.ZoneId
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
        scrollUntil("Meera's parent")
    }

    @Test
    fun switchingCohortShowsThatCohortsContent() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran!")
        click("Class 6")
        click("Class 5")
        scrollUntil("Meera's parent")
    }

    @Test
    fun bookingAFreeDemoSessionIsConfirmed() {
        signInByPhone("9000000918")
        awaitText("Make a cat dance")
        click("Book a FREE Demo")
        click("Book Session for FREE")
        awaitText("Your demo session has been successfully booked!")
    }

    @Test
    fun todaysClassesShowThePurchasedBatchAndSwitchBatches() {
        seedTodaysClass("sch-today-1", "Lists and loops")
        signInByPhone("9000000919")
        awaitText("Your Classes")
        awaitText("Coding Class 5")
        awaitText("Lists and loops")
        click("batch dropdown")
        awaitText("Select your Batch")
        click("Free Scratch Club")
        await("the other batch's day") { texts().takeIf { t -> t.none { it.contains("Lists and loops") } && t.any { it.contains("Free Scratch Club") } } }
    }

    @Test
    fun ratingAnEndedClassIsSaved() {
        seedTodaysClass("sch-today-2", "Drawing shapes")
        signInByPhone("9000000919")
        awaitText("Drawing shapes")
        click("Star")
        click("Submit")
        awaitText("Thanks for rating us!")
    }

    @Test
    fun bookingATimeSlotIsConfirmed() {
        signInByPhone("9000000919")
        click("Book Slot Now")
        awaitText("Book Your Time Slot")
        click("10:00 - 11:00")
        click("Confirm")
        awaitText("Slot Booked Successfully!")
    }

    /** Scrolls the Home list down (Robolectric's small screen composes only what shows) until [text] shows. */
    private fun scrollUntil(text: String) = await("\"$text\" after scrolling") {
        nodes().firstOrNull { n -> textOf(n).any { it.contains(text) } }
            ?: run { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f); null }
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
