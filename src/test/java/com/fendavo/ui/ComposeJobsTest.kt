package com.fendavo.ui

import android.app.DownloadManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import backend.Backend
import com.fendavo.BuildKonfig
import com.fendavo.core.screens.web.HomeWorkJsHandler
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Compose jobs that links reach (order summary, batch finder), the batch page's description options and free
 * enrolment, the homework page's calls into the app, and Home's classes, demo sessions and booster courses, as a
 * signed-in user meets them. */
@RunWith(RobolectricTestRunner::class)
class ComposeJobsTest : PausedComposeFlow() {

    private fun signIn(phone: String, name: String) {
        signInByPhone(phone)
        awaitText("Welcome, $name")
    }

    @Test
    fun orderSummaryLinkOpensCheckoutAboveTheBatchPage() {
        signIn("9000000918", "Asha")
        link("https://learnapp.example/order-summary/batch-1")
        awaitText("Payment Summary")
        tap("back")
        await("the batch page under it") { texts().takeIf { it.containsAll(listOf("Coding Class 5", "Buy Now")) && "Payment Summary" !in it } }
    }

    /** With no cohort or grade in the link the user's own are used; the type matches in any case; no target means buy. */
    @Test
    fun batchFinderLinkWithoutTargetOpensTheMatchingBatchsCheckout() {
        signIn("9000000918", "Asha")
        link("https://learnapp.example/batch-finder?type=LIVE")
        awaitText("Payment Summary")
        awaitText("Coding Class 5")
    }

    @Test
    fun batchFinderDetailLinkOpensTheFreeBatchAndEnrollNowEnrols() {
        signIn("9000000918", "Asha")
        link("https://learnapp.example/batch-finder?type=free&target=detail")
        await("the free batch's page") { texts().takeIf { it.containsAll(listOf("Free Scratch Club", "Study Room", "Enroll Now")) } }
        tap("Enroll Now")
        awaitText("You have successfully enrolled in the batch")
        await("the price bar to go") { texts().takeIf { "Enroll Now" !in it && "Study Room" in it } }
    }

    /** Nothing of the cohort's offerings has the link's type (booster by default): the user is taken Home. */
    @Test
    fun batchFinderLinkWithNoMatchingBatchGoesHome() {
        signIn("9000000918", "Asha")
        link("https://learnapp.example/profile")
        awaitText("9000000918")
        link("https://learnapp.example/batch-finder?target=detail")
        awaitText("Welcome, Asha")
        assertTrue(texts().none { it.contains("9000000918") || it == "Study Room" })
    }

    /** The link's page fills the screen (no toolbar). */
    @Test
    fun helpCentreLinkOpensTheHelpPage() {
        signIn("9000000062", "Kiran")
        link("https://learnapp.example/help-center")
        await("the help page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl == BuildKonfig.WEB_URL + "/help-center" } }
    }

    @Test
    fun demoOptionListsTheBatchsFreeLecturesAndOnePlays() {
        signIn("9000000062", "Kiran")
        link("https://learnapp.example/batches/batch-1")
        tap("Demo")
        tap("Loops in Scratch")
        val url = loadedUrl("the lecture")
        assertTrue(url, isWatchPage(url, "cont-1") && "batchSlug=batch-1" in url)
    }

    @Test
    fun faqOptionShowsTheBatchsQuestionsAndATapOpensTheAnswer() {
        signIn("9000000062", "Kiran")
        link("https://learnapp.example/batches/batch-1")
        tap("FAQs")
        awaitText("Are classes recorded?")
        assertTrue(texts().none { it.contains("Yes, every class is recorded.") })
        tap("Are classes recorded?")
        awaitText("Yes, every class is recorded.")
    }

    /** The page calls the app from its own (background) thread, as a WebView's bridge does. */
    @Test
    fun homeworkPageStartsATestInTheAppAndItsBuyNowOpensCheckout() {
        signIn("9000000062", "Kiran")
        link("https://learnapp.example/batches/batch-1#homework")
        val page = await("the homework page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl.orEmpty().contains("tests%3Ftype%3Dall") } }
        val bridge = shadowOf(page).getJavascriptInterface("JSBridge") as HomeWorkJsHandler
        Thread { bridge.startTest("test-7") }.apply { start(); join() }
        awaitText("Test")
        await("the test page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl == BuildKonfig.WEB_URL + "/practice/test-7" } }
        pressBack()
        val again = await("the homework page again") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl.orEmpty().contains("tests%3Ftype%3Dall") } }
        Thread { (shadowOf(again).getJavascriptInterface("JSBridge") as HomeWorkJsHandler).buyNow("batch-1") }.apply { start(); join() }
        awaitText("Payment Summary")
    }

    @Test
    fun joiningTodaysLiveClassOpensItsClassRoomSignedIn() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        seedClass("jobsA-live", "Pen up, pen down", "Live", "scheduleType" to JsonPrimitive("premiumCohort"))
        signIn("9000000919", "Ravi")
        awaitText("Pen up, pen down")
        tap("Join Class")
        val url = loadedUrl("the class room")
        assertTrue(url, url.startsWith(BuildKonfig.WEB_URL + "/authenticate?token=") &&
            url.contains("redirectUrl=" + java.net.URLEncoder.encode(BuildKonfig.WEB_URL + "/classroom/pw-live-class/jobsA-live?webview=true", "UTF-8")))
    }

    @Test
    fun endedClassWithItsRecordingPlaysInTheWatchPage() {
        seedClass("jobsA-rec", "Bouncing balls", "Ended",
            "videoDetails" to JsonParser.parseString("""{"embedCode": null, "videoUrl": null, "hls_url": "http://127.0.0.1/media/balls.m3u8"}"""))
        signIn("9000000919", "Ravi")
        awaitText("Bouncing balls")
        tap("View Class")
        val url = loadedUrl("the recording")
        assertTrue(url, isWatchPage(url, "jobsA-rec") && "batchSlug=batch-1" in url)
    }

    @Test
    fun endedClassesHomeworkDownloadsFromItsAttachmentsSheet() {
        seedClass("jobsA-hw", "Maze game", "Ended", "homeworkIds" to JsonParser.parseString(
            """[{"_id": "hw-9", "topic": "Maze worksheet", "attachmentIds": [{"_id": "att-9", "baseUrl": "/files/", "key": "maze.pdf", "name": "maze.pdf"}]}]"""))
        signIn("9000000919", "Ravi")
        awaitText("Maze game")
        tap("attachments")
        awaitText("Maze worksheet")
        clickable(await("the download button") { nodes().filter { "download" in textOf(it) }.getOrNull(0) })!!.config[SemanticsActions.OnClick].action!!.invoke()
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(downloads.getRequest(await("a download") { downloads.requestCount.takeIf { it > 0 }?.toLong() }!! - 1))
        assertEquals(backend.baseUrl() + "/files/maze.pdf", request.uri.toString())
    }

    @Test
    fun weeklyScheduleRecordingPlaysInTheWatchPage() {
        seedClass("jobsA-week", "Spinning tops", "Ended",
            "videoDetails" to JsonParser.parseString("""{"embedCode": null, "videoUrl": null, "hls_url": "http://127.0.0.1/media/tops.m3u8"}"""), day = weeksMonday())
        signIn("9000000919", "Ravi")
        awaitText("Coding Class 5")
        tap("weekly schedule")
        awaitText("Weekly Schedule")
        awaitText("Spinning tops")
        // the card's thumbnail is what a user taps
        tap("play")
        val url = loadedUrl("the recording")
        assertTrue(url, isWatchPage(url, "jobsA-week"))
    }

    /** A class of the week after next, tapped on the weekly schedule, tells how long till it starts, in days, hours and minutes. */
    @Test
    fun weeklyScheduleUpcomingClassTellsTheTimeTillItStarts() {
        // That week's Monday: a week off or more (next week's may be under a day off), and listed first.
        val day = weeksMonday().plusWeeks(2)
        val start = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant()
        seedClass("jobsA-next", "Kite maker", "Upcoming", "startTime" to JsonPrimitive(start.toString()),
            "endTime" to JsonPrimitive(start.plusSeconds(3600).toString()), "status" to JsonPrimitive("UPCOMING"),
            "date" to JsonPrimitive("${day}T00:00:00.000Z"))
        signIn("9000000919", "Ravi")
        awaitText("Coding Class 5")
        tap("weekly schedule")
        awaitText("Weekly Schedule")
        tap("next week")
        awaitText("Upcoming Week")
        tap("next week")
        awaitText("Kite maker")
        // The app counts from the tap, a moment later: as many days, or one fewer if the count turned in between.
        val days = Duration.between(Instant.now(), start).toDays()
        tap("play")
        val told = awaitText("You class will start in ")
        assertTrue(textOf(told).toString(), textOf(told).any { Regex("You class will start in ($days|${days - 1}) days, \\d+ hours, \\d+ minutes").matches(it) })
    }

    @Test
    fun viewAllClassesOpensTheBatchsStudyRoom() {
        signIn("9000000919", "Ravi")
        awaitText("Coding Class 5")
        tap("View All Classes")
        await("the study room") { selectedTabs().takeIf { it == listOf("Study Room") } }
        awaitText("Coding Class 5")
    }

    /** A demo session the user booked is live on Home on the day it starts (the seed's sessions have fixed dates), one of
     * another day shows booked: Join Session opens the live one's class room signed in. */
    @Test
    fun bookedDemoSessionOfTodayJoinsItsClassRoom() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        val start = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        db().getAsJsonArray("demoSessions").add(JsonParser.parseString("""{"cohortId": "cohort-5", "batchId": "batch-2", "batchName": "Free Scratch Club",
            "class": "5", "date": "${start.toString().take(10)}", "slots": [{"_id": "jobsA-demo", "startTime": "$start",
            "endTime": "${start.plusSeconds(3600)}", "topic": "Paint with code", "webinarUrl": null}]}"""))
        ashasState().add("demoBookings", JsonParser.parseString("""[{"sessionId": "demo-slot-1"}, {"sessionId": "jobsA-demo"}]"""))
        signIn("9000000918", "Asha")
        awaitText("Paint with code")
        await("the other day's session booked") { texts().takeIf { "Make a cat dance" in it && "Booked" in it } }
        assertEquals(1, texts().count { it.startsWith("Join Session") })
        tap("Join Session")
        val url = loadedUrl("the demo's class room")
        assertTrue(url, url.startsWith(BuildKonfig.WEB_URL + "/authenticate?token=") &&
            url.contains("redirectUrl=" + URLEncoder.encode(BuildKonfig.WEB_URL + "/classroom/pw-live-class/jobsA-demo?webview=true", "UTF-8")))
    }

    /** A demo session whose batch the backend no longer finds leaves Home's other demo sessions shown. */
    @Test
    fun demoSessionsShowWhenOneSessionsBatchIsGone() {
        db().getAsJsonArray("demoSessions").add(JsonParser.parseString("""{"cohortId": "cohort-5", "batchId": "jobsA-gone", "batchName": "Old Club",
            "class": "5", "date": "2026-03-09", "slots": [{"_id": "jobsA-demo-gone", "startTime": "2026-03-09T10:00:00Z",
            "endTime": "2026-03-09T11:00:00Z", "topic": "Robot races", "webinarUrl": null}]}"""))
        signIn("9000000918", "Asha")
        awaitText("Make a cat dance")
    }

    /** A Zoom webinar class joins through the signed-in page with the Zoom link, which names the user and the way back. */
    @Test
    fun joiningTodaysZoomClassOpensItsZoomLink() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        seedClass("jobsA-zoom", "Robot dance", "Live", "urlType" to JsonPrimitive("zoomWebinar"),
            "publicUrl" to JsonPrimitive("https://zoom.example/w/55?pwd=k1"))
        signIn("9000000919", "Ravi")
        awaitText("Robot dance")
        tap("Join Class")
        val url = loadedUrl("the Zoom page")
        assertTrue(url, url.startsWith(BuildKonfig.WEB_URL + "/authenticate?token="))
        val zoom = URLDecoder.decode(url.substringAfter("redirectUrl="), "UTF-8")
        assertTrue(zoom, zoom.startsWith("https://zoom.example/w/55?pwd=k1&username=Ravi") && "&redirection_url=kidsclasses.example&" in zoom)
    }

    /** The batch's Syllabus option lists each subject's PDF: view opens it in the viewer, download fetches it. */
    @Test
    fun syllabusOptionViewsAndDownloadsTheSubjectsPdfs() {
        seedBatch("jobsA-syllabus", "Games Lab").add("subjects", JsonParser.parseString("""[
            {"_id": "sub-1", "subjectId": "sub-1", "slug": "coding", "subject": "Coding", "teacherIds": [], "fileId": {"baseUrl": "/files/", "key": "loops.pdf"}},
            {"_id": "sub-2", "subjectId": "sub-2", "slug": "scratch", "subject": "Scratch", "teacherIds": [], "fileId": {"baseUrl": "/files/", "key": "sprites.pdf"}}]"""))
        signIn("9000000062", "Kiran")
        link("https://learnapp.example/batches/jobsA-syllabus")
        tap("Syllabus")
        awaitText("Scratch")
        tapView(1, "download")
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(downloads.getRequest(await("a download") { downloads.requestCount.takeIf { it > 0 }?.toLong() }!! - 1))
        assertEquals(backend.baseUrl() + "/files/sprites.pdf", request.uri.toString())
        tapView(0)
        // the viewer opens on the PDF (its page count is the renderer's, which Robolectric does not run)
        awaitText("Page ")
    }

    /** A batch whose syllabus is one subject's PDF shows that PDF in place, with no list to view or download from. */
    @Test
    fun syllabusOptionOfASingleSubjectShowsItsPdfInPlace() {
        seedBatch("jobsA-syllabus", "Games Lab").add("subjects", JsonParser.parseString("""[
            {"_id": "sub-1", "subjectId": "sub-1", "slug": "coding", "subject": "Coding", "teacherIds": [], "fileId": {"baseUrl": "/files/", "key": "loops.pdf"}}]"""))
        signIn("9000000062", "Kiran")
        link("https://learnapp.example/batches/jobsA-syllabus")
        tap("Syllabus")
        awaitText("Page ")
        assertTrue(texts().none { it == "Coding" || it == "view" })
    }

    /** A Zoom webinar class on the weekly schedule joins through the signed-in page with the Zoom link, naming the user. */
    @Test
    fun weeklyScheduleZoomClassOpensItsZoomLink() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        seedClass("jobsA-weekzoom", "Robot race", "Live", "urlType" to JsonPrimitive("zoomWebinar"),
            "publicUrl" to JsonPrimitive("https://zoom.example/w/77?pwd=k2"), day = weeksMonday())
        signIn("9000000919", "Ravi")
        awaitText("Coding Class 5")
        tap("weekly schedule")
        awaitText("Weekly Schedule")
        awaitText("Robot race")
        tap("play")
        val url = loadedUrl("the Zoom page")
        assertTrue(url, url.startsWith(BuildKonfig.WEB_URL + "/authenticate?token="))
        val zoom = URLDecoder.decode(url.substringAfter("redirectUrl="), "UTF-8")
        assertTrue(zoom, zoom.startsWith("https://zoom.example/w/77?pwd=k2&username=Ravi"))
    }

    /** A booster course of the user's cohort is offered on Home to a user without batches; Explore opens its course page. */
    @Test
    fun boosterCourseOfTheCohortShowsOnHomeAndExploreOpensIt() {
        seedBatch("jobsA-booster", "Summer Game Jam").getAsJsonObject("config").addProperty("cjrBatchType", "booster")
        signIn("9000000918", "Asha")
        awaitText("Summer Game Jam")
        tap("Explore")
        await("the course page") { texts().takeIf { it.containsAll(listOf("Summer Game Jam", "Buy Now", "Study Room")) } }
    }

    /** A booster the user bought is among their classes only till its classes end; after that Home offers courses. */
    @Test
    fun boughtBoosterLeavesTheClassesWhenItsClassesEnd() {
        val config = seedBatch("jobsA-booster", "Summer Game Jam").getAsJsonObject("config")
        config.addProperty("cjrBatchType", "booster")
        config.addProperty("classEndDate", Instant.now().minus(1, ChronoUnit.DAYS).toString())
        ashasState().add("batches", JsonParser.parseString("""["jobsA-booster"]"""))
        signIn("9000000918", "Asha")
        await("Home to load the offers") { texts().takeIf { "Date :" in it && backend.quietMillis() > 1000 } }
        assertTrue(texts().none { it == "Your Classes" })
        config.addProperty("classEndDate", Instant.now().plus(1, ChronoUnit.DAYS).toString())
        closeApp()
        open()
        awaitText("Your Classes")
        awaitText("Summer Game Jam")
    }


    /** A class of batch-1 held today (or on [day]), tagged [tag] ("Live" or "Ended") as the schedule serves it, with [fields] added. */
    private fun seedClass(id: String, topic: String, tag: String, vararg fields: Pair<String, JsonElement>, day: LocalDate = LocalDate.now(ZoneId.of("Asia/Kolkata"))) {
        seedTodaysClass(id, topic, day)
        val row = db().getAsJsonArray("schedules").last().asJsonObject
        row.addProperty("tag", tag)
        fields.forEach { (name, value) -> row.add(name, value) }
    }

    /** The week's Monday, the first day the weekly schedule lists (a later day may lie below the window). */
    private fun weeksMonday() = LocalDate.now().with(DayOfWeek.MONDAY)

    private fun ashasState(): JsonObject {
        val state = db().getAsJsonObject("state")
        if (!state.has(ASHA)) state.add(ASHA, JsonObject())
        return state.getAsJsonObject(ASHA)
    }

    /** A batch of cohort 5 copied from batch-1, named [name]: the row served, for the test to change. */
    private fun seedBatch(id: String, name: String): JsonObject {
        val row = db().getAsJsonArray("batches").first { it.asJsonObject.get("_id").asString == "batch-1" }.asJsonObject.deepCopy()
        row.addProperty("_id", id)
        row.addProperty("slug", id)
        row.addProperty("name", name)
        db().getAsJsonArray("batches").add(row)
        return row
    }

    /** Taps the [index]th node described "view" (a file's view and download buttons both are). */
    private fun tapView(index: Int, label: String = "view") =
        clickable(await("the $label buttons") { nodes().filter { label in textOf(it) }.getOrNull(index) })!!.config[SemanticsActions.OnClick].action!!.invoke()

    /** The classes, demo sessions, batches and Asha's bookings and batches a test seeded leave with it: each test's Home shows only its own. */
    @After
    fun removeSeededRows() {
        for (rows in listOf("schedules", "demoSessions", "batches"))
            db().getAsJsonArray(rows).removeAll { it.toString().contains("\"jobsA-") }
        db().getAsJsonObject("state").remove(ASHA)
    }

    private companion object { const val ASHA = "64a000000000000000000918" }

    private fun pressBack() = activity.onBackPressedDispatcher.onBackPressed()
}
