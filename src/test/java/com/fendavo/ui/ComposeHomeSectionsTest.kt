package com.fendavo.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** Home's sections by the names its list calls them (booster details, purchased cohorts, premium cohorts, your
 * courses) and the weekly schedule's error state, from phone + OTP sign-in, against the backend replacement. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ComposeHomeSectionsTest : ComposeFlow() {

    /** A learner without courses whose cohort offers something sees the booster details, then the premium
     * offerings: the master courses and the animated videos. */
    @Test
    fun homeShowsBoosterDetailsAndPremiumCohortsToALearnerWithoutCourses() {
        heroSection().getAsJsonArray("offerings").add(JsonParser.parseString("""{"class": "5", "text": "Weekly coding challenges", "icon": null}"""))
        signInHome("9000000918")
        awaitText("Weekly coding challenges")
        scrollUntil("Master Course")
        scrollUntil("Drawing with turtles")
    }

    /** A learner with a purchased batch sees its classes card and the courses bought. */
    @Test
    fun homeShowsPurchasedCohortsAndYourCoursesToALearnerWithCourses() {
        signInHome("9000000919")
        awaitText("Your Classes")
        awaitText("Coding Class 5")
        scrollUntil("My Batches")
    }

    /** When the week cannot be loaded, the weekly schedule shows the error in place of the week's classes. */
    @Test
    fun weeklyScheduleShowsTheErrorWhenTheWeekCannotBeLoaded() {
        signInHome("9000000919")
        awaitText("Coding Class 5")
        // a class whose start the backend cannot read: it answers the week's request with an error
        db().getAsJsonArray("schedules").add(JsonParser.parseString("""{"_id": "sch-broken-1", "batchId": "batch-1", "startTime": "soon"}"""))
        click("weekly schedule")
        awaitText("Weekly Schedule")
        awaitText("'soon'")
        assertTrue(texts().none { it.contains("No classes scheduled this week") })
    }

    /** When today's classes cannot be loaded, Home's classes section stops loading and shows no class today. */
    @Test
    fun todaysClassesStopLoadingWhenTheDayCannotBeLoaded() {
        // a loading spinner turns for ever: frames come only as the awaits move the clock
        ShadowChoreographer.setPaused(true)
        // a class whose start the backend cannot read: it answers the day's request with an error
        db().getAsJsonArray("schedules").add(JsonParser.parseString("""{"_id": "sch-broken-1", "batchId": "batch-1", "startTime": "soon"}"""))
        signInHome("9000000919")
        awaitText("Coding Class 5")
        awaitText("No class today")
    }

    /** A class of the study room hands its homework to the batch page, whose attachments sheet lists it. */
    @Test
    fun studyRoomClassHomeworkOpensTheAttachmentsSheet() {
        seedTodaysClass("sch-study-hw", "Maze game")
        db().getAsJsonArray("schedules").last().asJsonObject.add("homeworkIds", JsonParser.parseString(
            """[{"_id": "hw-8", "topic": "Maze worksheet", "attachmentIds": [{"_id": "att-8", "baseUrl": "/files/", "key": "maze.pdf", "name": "maze.pdf"}]}]"""))
        signInHome("9000000919")
        click("View All Classes")
        await("the study room") { selectedTabs().takeIf { it == listOf("Study Room") } }
        awaitText("Maze game")
        click("attachments")
        awaitText("Maze worksheet")
    }

    /** What a test seeded leaves with it. */
    @After
    fun removeSeeded() {
        heroSection().getAsJsonArray("offerings").removeAll { it.asJsonObject.get("text").asString == "Weekly coding challenges" }
        db().getAsJsonArray("schedules").removeAll { it.asJsonObject.get("_id").asString in listOf("sch-broken-1", "sch-study-hw") }
    }

    /** Cohort 5's demo-booking hero section, whose offerings Home's booster details show. */
    private fun heroSection(): JsonObject = db().getAsJsonArray("cohorts").map { it.asJsonObject }.first { it.get("_id").asString == "cohort-5" }
        .getAsJsonObject("powerBatchConfig").getAsJsonObject("demoBookingHeroSection")

    /** Scrolls the Home list down (Robolectric's small screen composes only what shows) until [text] shows. */
    private fun scrollUntil(text: String) = await("\"$text\" after scrolling") {
        nodes().firstOrNull { n -> textOf(n).any { it.contains(text) } }
            ?: run { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f); null }
    }

    /** Signs in, then waits until Home has loaded (the backend quiet for a second). */
    private fun signInHome(phone: String) {
        signInByPhone(phone)
        await("Home to finish loading") { (backend.quietMillis() > 1000).takeIf { it } }
    }
}
