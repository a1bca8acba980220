package com.fendavo.ui

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonParser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeBatchTest : PausedComposeFlow() {

    @Test
    fun batchLinkOpensHomeworkWithPriceAndSharesTheBatch() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://www.example.com/batches/batch-1#homework")
        awaitText("Coding Class 5")
        assertTrue(texts().containsAll(listOf("11999", "15999", "25 % OFF", "Buy Now")))
        assertEquals(listOf("Homework"), selectedTabs())
        await("the homework page") { webViews().find { shadowOf(it).lastLoadedUrl.orEmpty().contains("/web/authenticate?token=") &&
            shadowOf(it).lastLoadedUrl.endsWith("redirectUrl=%2Fbatches%2Fbatch-1%2Ftests%3Ftype%3Dall") } }
        click("share")
        val chooser = await("the share sheet") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/web/batches/batch-1"))
    }

    @Test
    fun teacherOpensTheSheetWithTheTeachersDetailsFromTheBackend() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://www.example.com/batches/batch-1")
        tap("Teachers")
        tap("Nisha Verma")
        awaitText("Games are maths in disguise")
        assertTrue(texts().containsAll(listOf("B.Tech", "About Me", "Scratch", "Python")))
    }

    @Test
    fun studyRoomShowsTodaysClassesAndTheSubjectsChapters() {
        seedTodaysClass("sch-today-9", "Sprites and costumes")
        signInByPhone("9000000063")
        awaitText("Welcome, Nisha")
        link("https://www.example.com/batches/batch-1")
        tap("Study Room")
        awaitText("Your Classes")
        assertEquals(listOf("Study Room"), selectedTabs())
        awaitText("Sprites and costumes")
        tap("Coding")
        scrollUntil("Loops")
        tap("Loops")
        awaitText("Loops in Scratch")
    }

    /** A class rated from the study room shows the rating there: its stars take no second rating. */
    @Test
    fun studyRoomClassShowsTheRatingJustGiven() {
        // the class that the study room test seeds too (the backend lasts for the test class)
        if (db().getAsJsonArray("schedules").none { it.asJsonObject["_id"].asString == "sch-today-9" }) seedTodaysClass("sch-today-9", "Sprites and costumes")
        signInByPhone("9000000063")
        awaitText("Welcome, Nisha")
        link("https://www.example.com/batches/batch-1")
        tap("Study Room")
        awaitText("Sprites and costumes")
        val stars = { nodes().count { "Star" in textOf(it) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        val unrated = stars()
        tap("Star", 3)
        click("Submit")
        awaitText("Thanks for rating us!")
        await("the rated class's stars to take no taps") { true.takeIf { stars() == unrated - 5 } }
    }

    /** Rating a class of the selected subject rates that class, not the class at its place in the whole week's list. */
    @Test
    fun studyRoomRatingOfASelectedSubjectsClassGoesToThatClass() {
        seedTodaysClass("sch-today-scratch", "Cat tricks")
        db().getAsJsonArray("schedules").last().asJsonObject.add("subjectId", JsonParser.parseString("""{"_id": "sub-2", "name": "Scratch"}"""))
        seedTodaysClass("sch-today-10", "Broadcast messages")
        try {
            signInByPhone("9000000063")
            awaitText("Welcome, Nisha")
            link("https://www.example.com/batches/batch-1")
            tap("Study Room")
            awaitText("Your Classes")
            tap("Coding")
            // the first star that can be tapped after the class's topic is that class's
            val star = await("the stars of \"Broadcast messages\"") {
                val shown = nodes()
                val topic = shown.indexOfFirst { "Broadcast messages" in textOf(it) }
                shown.drop(topic + 1).firstOrNull { topic >= 0 && "Star" in textOf(it) && it.config.getOrNull(SemanticsActions.OnClick) != null } ?: run {
                    shown.mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action?.invoke(0f, 300f) }
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); null }
            }
            star.config[SemanticsActions.OnClick].action!!.invoke()
            click("Submit")
            awaitText("Thanks for rating us!")
            assertEquals(listOf("sch-today-10"), db().getAsJsonArray("ratings").map { it.asJsonObject["typeId"].asString }
                .filter { it == "sch-today-10" || it == "sch-today-scratch" })
        } finally { // the other study room tests look for their class without a subject chosen, among the first shown
            db().getAsJsonArray("schedules").run { filter { it.asJsonObject["_id"].asString in setOf("sch-today-10", "sch-today-scratch") }.forEach { remove(it) } }
        }
    }

    /** Taps the first node showing exactly [text] (or the nearest clickable node above it). */
    /** Scrolls the study room's lists down (Robolectric's small screen composes only what shows) until [text] shows;
     * each scroll is animated, so the clock moves a second before the next look. */
    private fun scrollUntil(text: String) = await("\"$text\" after scrolling") {
        nodes().firstOrNull { textOf(it).contains(text) } ?: run {
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action?.invoke(0f, 300f) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); null }
    }
}
