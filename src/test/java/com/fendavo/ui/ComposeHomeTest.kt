package com.fendavo.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Compose part's Home jobs, from phone + OTP sign-in, against the backend replacement. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class ComposeHomeTest : ComposeFlow() {
    @Test
    fun homeShowsTheUsersCohortWithItsTestimonials() {
        signInHome("9000000918")
        awaitText("Welcome, Asha!")
        awaitText("Class 5")
        scrollUntil("Meera's parent")
    }

    @Test
    fun switchingCohortShowsThatCohortsContent() {
        signInHome("9000000062")
        awaitText("Welcome, Kiran!")
        click("Class 6")
        click("Class 5")
        scrollUntil("Meera's parent")
    }

    @Test
    fun bookingAFreeDemoSessionIsConfirmed() {
        signInHome("9000000918")
        awaitText("Make a cat dance")
        click("Book a FREE Demo")
        click("Book Session for FREE")
        awaitText("Your demo session has been successfully booked!")
    }

    @Test
    fun todaysClassesShowThePurchasedBatchAndSwitchBatches() {
        seedTodaysClass("sch-today-1", "Lists and loops")
        signInHome("9000000919")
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
        signInHome("9000000919")
        awaitText("Drawing shapes")
        click("Star")
        click("Submit")
        awaitText("Thanks for rating us!")
    }

    @Test
    fun bookingATimeSlotIsConfirmed() {
        signInHome("9000000919")
        click("Book Slot Now")
        awaitText("Book Your Time Slot")
        click("10:00 - 11:00")
        click("Confirm")
        awaitText("Slot Booked Successfully!")
    }

    @Test
    fun weeklyScheduleShowsTheWeeksClassesOfTheSelectedBatch() {
        seedTodaysClass("sch-week-1", "Sorting cards", LocalDate.now())
        seedTodaysClass("sch-week-2", "Sorting decks", LocalDate.now().plusWeeks(1))
        signInHome("9000000919")
        awaitText("Coding Class 5")
        click("weekly schedule")
        awaitText("Weekly Schedule")
        awaitText("Current Week")
        awaitText("Sorting cards")
        assertTrue(texts().none { it == "Functions" || it == "Loops in Scratch" })
        click("next week")
        awaitText("Sorting decks")
        assertTrue(texts().none { it == "Sorting cards" })
        click("previous week")
        awaitText("Sorting cards")
    }

    @Test
    fun exploringAMasterCourseOpensItsCoursePage() {
        signInHome("9000000918")
        scrollUntil("Master Course")
        awaitText("Free Scratch Club")
        click("next")
        awaitText("Coding Class 5")
        click("Explore")
        await("the course page") { texts().takeIf { it.containsAll(listOf("Coding Class 5", "11999", "Buy Now")) } }
    }

    @Test
    fun animatedVideoOfTheUsersGradePlaysInPlace() {
        signInHome("9000000918")
        scrollUntil("Drawing with turtles")
        assertTrue(texts().none { it == "What is a loop?" })
        tap(nodes().first { "play" in textOf(it) })
        await("the video's player") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl == "http://127.0.0.1/media/av-2/player?autoplay=1&controls=0" } }
    }

    @Test
    fun sharingTheAppOpensTheShareSheetWithTheReferralLinkAndImage() {
        signInHome("9000000918")
        scrollUntil("Share your App")
        tap(nodes().first { "Share" in textOf(it) })
        val chooser = await("the share sheet") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Asha Rao invites you to learn coding: http://127.0.0.1/web/invite/64a000000000000000000918", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("content://com.fendavo.fileprovider/external_files/shareImage.png", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }

    /** Scrolls the Home list down (Robolectric's small screen composes only what shows) until [text] shows. */
    private fun scrollUntil(text: String) = await("\"$text\" after scrolling") {
        nodes().firstOrNull { n -> textOf(n).any { it.contains(text) } }
            ?: run { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f); null }
    }

    /** Home loads twice after sign-in (the first load stores the user's cohort; the second rebuilds the list, which forgets
     * a card's selection, an open sheet or a playing video): signs in, then waits until the backend has been quiet for a second. */
    private fun signInHome(phone: String) {
        signInByPhone(phone)
        await("Home to finish loading") { (backend.quietMillis() > 1000).takeIf { it } }
    }

    /** Taps [node] (or the nearest clickable node above it): for labels that [click] would match inside longer texts. */
    private fun tap(node: SemanticsNode) = clickable(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
}
