package com.fendavo.ui

import android.app.DownloadManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.fendavo.BuildKonfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Chapter contents, documents, the in-app web page, the class room, help centre and report card, reached as a user does. */
@RunWith(RobolectricTestRunner::class)
class ComposeChapterTest : PausedComposeFlow() {

    /** Signs in, opens the batch's study room by its link, picks the subject if asked, and opens the chapter. */
    private fun openChapter(phone: String, welcome: String, subject: String? = null, batch: String = "batch-1", chapter: String = "Loops") {
        signInByPhone(phone)
        awaitText(welcome)
        link("https://learnapp.example/batches/$batch#study-room")
        subject?.let { tap(it) }
        // the chapters come below the study room's other cards: a user swipes down to them (a swipe a second, each
        // given the frames to run its fling)
        var swiped = 0L
        val node = await("the chapter \"$chapter\"") {
            nodes().firstOrNull { textOf(it).contains(chapter) } ?: null.also {
                var list = nodes().firstOrNull { textOf(it).any { t -> t.endsWith("Chapters") } }
                while (list != null && list.config.getOrNull(SemanticsActions.ScrollBy) == null) list = list.parent
                if (list != null && System.nanoTime() - swiped > 1_000_000_000L) {
                    swiped = System.nanoTime()
                    list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1000f)
                }
            }
        }
        clickable(node)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the [index]th node showing exactly [text] (or the nearest clickable node above it). */
    /** The URL the in-app web page last loaded. */
    @Test
    fun lockedLectureOffersThePurchaseAndBuyNowGoesToTheOrder() {
        openChapter("9000000062", "Welcome, Kiran")
        // one not enrolled is shown the chapter's free lecture, behind the purchase sheet
        tap("Loops in Scratch")
        awaitText("Buy to Unlock")
        click("Buy Now")
        awaitText("Payment Summary")
    }

    @Test
    fun freeBatchLockedLectureEnrolsThenPlays() {
        openChapter("9000000062", "Welcome, Kiran", batch = "batch-2", chapter = "Sprites")
        tap("Moving Sprites")
        awaitText("Buy to Unlock")
        click("Enroll Now")
        awaitText("You have successfully enrolled in the batch")
        tap("Moving Sprites")
        val url = loadedUrl()
        assertTrue(url, "scheduleId=cont-3" in url && "batchSlug=free-demo-5" in url && "topicSlug=sprites" in url)
    }

    @Test
    fun classNoteDownloadsAndOpensInTheViewer() {
        openChapter("9000000063", "Welcome, Nisha", subject = "Coding")
        click("Class Notes")
        awaitText("Loops notes")
        assertEquals(listOf("Class Notes"), selectedTabs())
        tap("download")
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(downloads.getRequest(await("a download") { downloads.requestCount.takeIf { it > 0 }?.toLong() }!! - 1))
        assertEquals(backend.baseUrl() + "/files/loops.pdf", request.uri.toString())
        assertEquals("File Downloaded Successfully", ShadowToast.getTextOfLatestToast())
        tap("view", 0)
        // the viewer opens on the note (its page count is the renderer's, which Robolectric does not run)
        awaitText("Page ")
    }

    @Test
    fun chapterPdfMissingOnTheServerIsReportedCorrupted() {
        openChapter("9000000063", "Welcome, Nisha", subject = "Coding")
        click("Chapter PDF")
        awaitText("Loops worksheet")
        tap("view", 0)
        await("the viewer's report") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Corrupted File" } }
    }

    /** The viewer of a PDF the server does not have closes once it has said so, back on the chapter. */
    @Test
    fun chapterPdfMissingOnTheServerClosesTheViewer() {
        openChapter("9000000063", "Welcome, Nisha", subject = "Coding")
        click("Chapter PDF")
        awaitText("Loops worksheet")
        tap("view", 0)
        await("the viewer's report") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Corrupted File" } }
        await("the chapter again") { texts().takeIf { t -> "Chapter PDF" in t && t.none { it.startsWith("Page ") } } }
    }

    @Test
    fun enrolledLecturePlaysInTheWebPage() {
        openChapter("9000000063", "Welcome, Nisha", subject = "Coding")
        tap("Loops in Scratch")
        val url = loadedUrl()
        assertTrue(url, isWatchPage(url, "cont-1") && "batchSlug=coding-class-5" in url && "topicSlug=loops" in url)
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
