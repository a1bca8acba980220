package com.fendavo.ui

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import com.fendavo.BuildKonfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/** Chapter contents, documents, the in-app web page, the class room, help centre and report card, reached as a user does. */
@RunWith(RobolectricTestRunner::class)
class ComposeChapterTest : ComposeFlow() {

    /** The web pages' loaders animate for ever: frames come only as the clock moves (await moves it). */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** Leaves no screen composed (its loaders animate for ever) before the shared teardown idles the looper. */
    @After
    fun closeScreens() {
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        try { activity.setContentView(View(activity)) } catch (e: UninitializedPropertyAccessException) {}
    }

    /** Signs in, opens the batch's study room by its link, picks the subject if asked, and opens the chapter "Loops". */
    private fun openChapter(phone: String, welcome: String, subject: String? = null) {
        signInByPhone(phone)
        awaitText(welcome)
        link("https://learnapp.example/batches/batch-1#study-room")
        subject?.let { tap(it) }
        tap("Loops")
    }

    /** Taps the [index]th node showing exactly [text] (or the nearest clickable node above it). */
    private fun tap(text: String, index: Int = 0) =
        clickable(await("\"$text\" on screen") { nodes().filter { textOf(it).contains(text) }.getOrNull(index) })!!
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** The URL the in-app web page last loaded. */
    private fun loadedUrl(): String = await("a page to load") { webViews().firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }

    @Test
    fun enrolledLecturePlaysInTheWebPage() {
        openChapter("9000000063", "Welcome, Nisha", subject = "Coding")
        tap("Loops in Scratch")
        val url = loadedUrl()
        assertTrue(url, url.startsWith(BuildKonfig.WEB_URL + "/watch/?") && "scheduleId=cont-1" in url
            && "batchSlug=coding-class-5" in url && "topicSlug=loops" in url && Regex("token=\\w+").containsMatchIn(url))
    }

    @Test
    fun helpCentreOpensSignedIn() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        tap("Profile", 0)
        awaitText("Help Center")
        val url = loadedUrl()
        assertTrue(url, url.startsWith(BuildKonfig.WEB_URL + "/authenticate?token=") && url.endsWith("&from_app=true&webview=true&redirectUrl="
            + java.net.URLEncoder.encode(BuildKonfig.WEB_URL + "/help-center", "UTF-8")))
    }

    @Test
    fun liveClassLinkOpensTheClassRoomWithItsPermissions() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://learnapp.example/pw-live-class/sch-2")
        assertEquals(BuildKonfig.WEB_URL + "/pw-live-class/sch-2?web-view=true&webview_mic_permission=granted&webview_camera_permission=granted", loadedUrl())
    }
}
