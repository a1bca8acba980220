package com.fendavo.ui

import android.Manifest
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.compose.ui.semantics.SemanticsActions
import com.fendavo.BuildKonfig
import com.fendavo.core.screens.web.VideoPlayerJsHandler
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What the in-app web pages (J41) and the class room (J42) do with their pages' bridge calls, reached as a user does. */
@RunWith(RobolectricTestRunner::class)
class ComposeJobsBTest : PausedComposeFlow() {

    private val helpCentre get() = BuildKonfig.WEB_URL + "/authenticate?token="

    /** Signs Kiran in and opens the help centre from Home's toolbar (its first "Profile" icon); returns the page's bridge. */
    private fun openHelpCentre(): VideoPlayerJsHandler {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        tap("Profile", 0)
        awaitText("Help Center")
        return bridge { it.startsWith(helpCentre) }
    }

    /** Taps the [index]th node showing exactly [text] (or the nearest clickable node above it). */
    private fun tap(text: String, index: Int = 0) =
        clickable(await("\"$text\" on screen") { nodes().filter { textOf(it).contains(text) }.getOrNull(index) })!!
            .config[SemanticsActions.OnClick].action!!.invoke()

    /** The bridge of the web view whose loaded page matches [page]. */
    private fun bridge(page: (String) -> Boolean) = await("a page's bridge") {
        webViews().firstOrNull { page(shadowOf(it).lastLoadedUrl.orEmpty()) }?.let { shadowOf(it).getJavascriptInterface("JSBridge") as VideoPlayerJsHandler }
    }

    @Test
    fun pageLinkOpensAsAnInfoPageOnlyOnceTheUserAgrees() {
        val bridge = openHelpCentre()
        bridge.openLink("https://www.company.example/faq")
        awaitText("Do you want to proceed out of the class?")
        tap("No")
        await("the question to go") { texts().takeIf { "Exit Class" !in it && "Help Center" in it } }
        bridge.openLink("https://www.company.example/faq")
        tap("Yes")
        awaitText("Info")
        bridge { it == "https://www.company.example/faq" }
        assertTrue(texts().none { it == "Help Center" })
    }

    @Test
    fun fullscreenVideoTurnsLandscapeAndBackFirstReturnsToPortrait() {
        val bridge = openHelpCentre()
        bridge.toggleFullScreen(true)
        await("landscape") { (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).takeIf { it } }
        activity.onBackPressedDispatcher.onBackPressed()
        await("portrait") { (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).takeIf { it } }
        assertTrue("Help Center" in texts())
        activity.onBackPressedDispatcher.onBackPressed()
        awaitText("Welcome, Kiran")
    }

    @Test
    fun pageDownloadReachesTheDownloadManager() {
        val bridge = openHelpCentre()
        bridge.downloadFile(backend.baseUrl() + "/files/loops.pdf", "loops")
        val downloads = shadowOf(context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(downloads.getRequest(await("a download") { downloads.requestCount.takeIf { it > 0 }?.toLong() }!! - 1))
        assertEquals(backend.baseUrl() + "/files/loops.pdf", request.uri.toString())
    }

    /** The report page finds no report for the user's goal: it closes, and the app says why. */
    @Test
    fun reportPageWithoutAReportClosesWithItsReason() {
        signInByPhone("9000000943")
        awaitText("Welcome, Mira")
        await("Home to store the user's status") { withStore { userStatus.first() } }
        tap("Profile", 1)
        tap("Report Card")
        bridge { it.endsWith(URLEncoder.encode(BuildKonfig.WEB_URL + "/report", "UTF-8")) }.closeReport()
        awaitText("Report Card not present for this Goal/Batch!")
        await("the profile again") { texts().takeIf { "Settings" in it && webViews().isEmpty() } }
    }

    /** In the class room, the page's link to a batch's order summary opens that summary over the class, in the app. */
    @Test
    fun classRoomLinkToABatchsOrderSummaryOpensItOverTheClass() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://learnapp.example/pw-live-class/sch-2")
        bridge { it.contains("/pw-live-class/sch-2") }.openLink("https://learnapp.example/batches/batch-1/order-summary")
        awaitText("Payment Summary")
        assertTrue(texts().containsAll(listOf("Order Summary", "Coding Class 5", "Proceed to Pay")))
        assertTrue(webViews().any { shadowOf(it).lastLoadedUrl.orEmpty().contains("/pw-live-class/sch-2") })
    }
}
