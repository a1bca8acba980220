package com.fendavo.ui

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Backend
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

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

    /** A cohort's demo sessions from two batches: each card shows the subjects of its own batch. */
    @Test
    fun eachDemoSessionShowsItsOwnBatchsSubjects() {
        db().getAsJsonArray("demoSessions").add(JsonParser.parseString("""{"cohortId": "cohort-5", "batchId": "batch-1", "batchName": "Coding Class 5",
            "class": "5", "date": "2026-03-09", "slots": [{"_id": "demo-live-2", "startTime": "2026-03-09T10:00:00Z", "endTime": "2026-03-09T11:00:00Z", "topic": "Build a quiz"}]}"""))
        signInHome("9000000918")
        fun subjectOf(topic: String) = texts().let { t -> t.drop(t.indexOf(topic)).dropWhile { it != "Subject : " }.getOrNull(1) }
        await("both sessions' subjects") { (subjectOf("Make a cat dance") to subjectOf("Build a quiz")).takeIf { it.first != null && it.second != null } }
        assertEquals("Scratch" to "Coding", subjectOf("Make a cat dance") to subjectOf("Build a quiz"))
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
        // On the week's Monday, the first day the schedule lists (a later day may lie below the window).
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        seedTodaysClass("sch-week-1", "Sorting cards", monday)
        seedTodaysClass("sch-week-2", "Sorting decks", monday.plusWeeks(1))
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

    /** Home's Share button, given an icon and no icon direction, shows the icon before its text (read from the
     * unmerged tree, where the button's icon and text are nodes of their own). */
    @Test
    fun shareButtonShowsItsIconBeforeItsText() {
        signInHome("9000000918")
        scrollUntil("Share your App")
        fun owner(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { owner(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val root = owner(activity.window.decorView)!!.apply { measureAndLayoutForTest() }
        val text = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf("Share") }
        val icon = text.parent!!.children.first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
        assertTrue("icon at ${icon.boundsInRoot}, text at ${text.boundsInRoot}", icon.boundsInRoot.right <= text.boundsInRoot.left)
    }

    /** Home opens under the tooltip box's layer (Home marks no tooltip target, so it shows nothing): a user's first tap
     * anywhere closes it and does nothing else; it stays closed when the user comes back from another screen. */
    @Test
    fun homesTooltipTakesTheFirstTapAndStaysDismissed() {
        signInHome("9000000919")
        await("the tooltip's layer") { tooltipLayer() }
        touch(awaitText("Book Slot Now"))
        await("the tooltip to close") { (tooltipLayer() == null).takeIf { it } }
        assertTrue(texts().none { it.contains("Book Your Time Slot") })
        tap(nodes().filter { "Profile" in textOf(it) }[1])
        tap(awaitText("Go back"))
        touch(awaitText("Book Slot Now"))
        awaitText("Book Your Time Slot")
        assertNull(tooltipLayer())
    }

    /** The slot sheet offers an enquiry when each of two days has one slot; the backend stores what the app sends and
     * Home, reloaded then and when opened again, no longer offers the slot card. */
    @Test
    fun raisingASlotEnquiryIsStoredAndTheSlotCardGoes() {
        signInHome("9000000980")
        click("Book Slot Now")
        awaitText("WED & FRI")
        click("Couldn't find your preferred slot?")
        awaitText("Our team will reach out to you shortly to help you book your slot.")
        val enquiries = db().getAsJsonArray("enquiries").map { it.asJsonObject }.filter { it.get("userId").asString == "64a000000000000000000980" }
        assertEquals(listOf("SLOTS_ENQUIRY"), enquiries.map { it.get("topic").asString })
        assertEquals(JsonParser.parseString("""{"dummyBatchId": "batch-1", "class": "5", "cohortId": "cohort-5", "userId": "64a000000000000000000980"}"""),
            enquiries[0].get("data"))
        await("the slot card to go") { texts().takeIf { t -> t.contains("Your Classes") && t.none { it.contains("Book Slot Now") } } }
        closeApp()
        open()
        await("Home to load the user's batches") { texts().takeIf { t -> t.contains("Coding Class 5") && backend.quietMillis() > 1000 } }
        assertTrue(texts().none { it.contains("Schedule Your First Session!") || it.contains("Book Slot Now") })
    }

    @Test
    fun enrollNowOnAFreeMasterCourseEnrolsTheUser() {
        signInHome("9000001021")
        scrollUntil("Master Course")
        awaitText("Free Scratch Club")
        click("Enroll Now")
        awaitText("You have successfully enrolled in the batch")
        val state = db().getAsJsonObject("state").getAsJsonObject("64a000000000000000001021")
        assertTrue(state.getAsJsonArray("batches").contains(JsonParser.parseString("\"batch-2\"")))
    }

    /** A paid course's Enroll Now opens its checkout and tells the backend of the lead, with the course's first plan. */
    @Test
    fun enrollNowOnAPaidMasterCourseOpensItsCheckoutAndRecordsTheLead() {
        signInHome("9000001020")
        scrollUntil("Master Course")
        awaitText("Free Scratch Club")
        click("next")
        awaitText("Coding Class 5")
        click("Enroll Now")
        awaitText("Payment Summary")
        val lead = await("the buy-now lead") { db().getAsJsonArray("leads")?.map { it.asJsonObject }?.firstOrNull { it.get("userId").asString == "64a000000000000000001020" } }
        assertEquals("batch-1", lead.get("batchId").asString)
        assertEquals("plan-1", lead.get("planId").asString)
    }

    /** Home checks today's classes every two seconds: a class whose start has passed turns Live on its card (a user can
     * join it), while one starting later today stays Upcoming. */
    @Test
    fun aClassTurnsLiveOnItsCardOnceItHasStarted() {
        // a Live badge pulses for ever: frames come only as the awaits move the clock
        ShadowChoreographer.setPaused(true)
        signInHome("9000000919")
        val india = ZoneId.of("Asia/Kolkata")
        // Home shows India's today, and the later class starts at 23:59: near India's midnight the test waits for the next day
        LocalTime.now(india).takeIf { it > LocalTime.of(23, 57) }?.let { Thread.sleep(Duration.between(it, LocalTime.MAX).toMillis() + 1000) }
        // 45 s: time for Home to reload on a loaded machine while the class is still Upcoming; it turns Live within the next wait's minute
        seedUpcomingClass("sch-live-soon", "Dancing robots", Instant.now().plusSeconds(45))
        seedUpcomingClass("sch-live-later", "Singing robots", LocalDate.now(india).atTime(23, 59).atZone(india).toInstant())
        closeApp()
        open()
        await("both classes Upcoming") { (statusOf("Dancing robots") == "Upcoming" && statusOf("Singing robots") == "Upcoming").takeIf { it } }
        await("the started class Live") { statusOf("Dancing robots").takeIf { it == "Live" } }
        assertEquals("Upcoming", statusOf("Singing robots"))
        awaitText("Join Class")
    }

    /** The classes and demo sessions a test seeded leave with it: the others' Home shows none of them. */
    @After
    fun removeSeededClasses() {
        db().getAsJsonArray("schedules").removeAll { it.asJsonObject.get("_id").asString.startsWith("sch-live-") }
        db().getAsJsonArray("demoSessions").removeAll { it.asJsonObject.getAsJsonArray("slots")[0].asJsonObject.get("_id").asString.startsWith("demo-live-") }
    }

    /** A class of batch-1 starting at [start] (today in India), as the schedule serves one that has not begun. */
    private fun seedUpcomingClass(id: String, topic: String, start: Instant) {
        seedTodaysClass(id, topic)
        val row = db().getAsJsonArray("schedules").last().asJsonObject
        mapOf("startTime" to start, "endTime" to start.plusSeconds(3600), "tag" to "Upcoming", "status" to "UPCOMING", "scheduleType" to "penpencilvdo")
            .forEach { (name, value) -> row.addProperty(name, value.toString()) }
    }

    /** The status badge that Home's card of class [topic] shows: the last one before the topic, as the card reads. */
    private fun statusOf(topic: String): String? = texts().let { t ->
        t.take(t.indexOf(topic).coerceAtLeast(0)).lastOrNull { it in listOf("Live", "Upcoming", "Ended", "Cancelled") }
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

    /** A finger's tap at the middle of [node], through the window as a user's touch comes (it reaches whatever lies on top). */
    private fun touch(node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val down = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to down, MotionEvent.ACTION_UP to down + 50)) {
            val event = MotionEvent.obtain(down, time, action, at.x, at.y, 0)
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The tooltip box's layer: a clickable node that shows nothing and covers the whole screen. */
    private fun tooltipLayer() = nodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsActions.OnClick) != null && textOf(n).isEmpty() && n.boundsInWindow == generateSequence(n) { it.parent }.last().boundsInWindow
    }

}
