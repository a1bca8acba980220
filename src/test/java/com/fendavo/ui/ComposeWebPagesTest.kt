package com.fendavo.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.platform.app.InstrumentationRegistry
import com.fendavo.BuildKonfig
import com.fendavo.core.screens.web.VideoPlayerJsHandler
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** What the in-app web pages and the class room do with their pages' bridge calls, and how the class room asks for
 * the permissions it needs, reached as a user does. */
@RunWith(RobolectricTestRunner::class)
class ComposeWebPagesTest : PausedComposeFlow() {

    private val helpCentre get() = BuildKonfig.WEB_URL + "/authenticate?token="

    /** Signs Kiran in and opens the help centre from Home's toolbar (its first "Profile" icon); returns the page's bridge. */
    private fun openHelpCentre(): VideoPlayerJsHandler {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        tap("Profile", 0)
        awaitText("Help Center")
        return bridge { it.startsWith(helpCentre) }
    }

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

    /** The page's own back button (its bridge's backVideoPlayer) takes a fullscreen video back to portrait first, then
     * leaves the page. */
    @Test
    fun pagesBackButtonLeavesFullscreenFirstThenThePage() {
        val bridge = openHelpCentre()
        bridge.toggleFullScreen(true)
        await("landscape") { (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).takeIf { it } }
        bridge.backVideoPlayer()
        await("portrait") { (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).takeIf { it } }
        assertTrue("Help Center" in texts())
        bridge.backVideoPlayer()
        awaitText("Welcome, Kiran")
    }

    /** A page's link into the app (its bridge's openDeeplink) opens that screen of the app in place of the page. */
    @Test
    fun pageDeeplinkOpensTheAppsScreen() {
        val bridge = openHelpCentre()
        bridge.openDeeplink("https://learnapp.example/profile")
        awaitText("Class 6 |")
        awaitText("9000000062")
        assertTrue(texts().none { it == "Help Center" })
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

    /** Signs Kiran in and opens schedule sch-2's class room by its link (as "Join Class" opens it). */
    private fun openClassRoom() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://learnapp.example/pw-live-class/sch-2")
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /** Answers the next system prompt for a permission as the user does: allowed or refused; a refused permission that
     * Android may no longer explain ([explainable] false) is one refused for good ("Don't ask again"). */
    private fun answerPrompt(allowed: Boolean, explainable: Boolean = true) {
        val request = await("a permission prompt") { shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered } }
        answered = request
        request.requestedPermissions.forEach {
            if (allowed) shadowOf(context as Application).grantPermissions(it) else shadowOf(context as Application).denyPermissions(it)
            shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(it, !allowed && explainable)
        }
        val result = if (allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // the system's answer, as Android hands it to the activity (which then takes new requests)
        val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
    }

    private fun classPage() = webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl?.takeIf { u -> u.contains("pw-live-class") } }

    /** The class room first says why it needs the microphone and the camera; Cancel there leaves it, nothing asked. */
    @Test
    fun classRoomExplainsItsPermissionsAndCancelLeavesIt() {
        openClassRoom()
        awaitText("Permissions needed")
        tap("Cancel")
        awaitText("Welcome, Kiran")
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertNull(classPage())
    }

    /** Got it asks the system; refused, the app explains again; allowed at the next prompts, the class page loads and
     * is told that both are granted. */
    @Test
    fun refusedPermissionsAreAskedAgainAndTheClassLoadsOnceAllowed() {
        openClassRoom()
        tap("Got it")
        answerPrompt(allowed = false)
        answerPrompt(allowed = false)
        awaitText("Permissions needed")
        assertNull(classPage())
        tap("Got it")
        answerPrompt(allowed = true)
        answerPrompt(allowed = true)
        val page = await("the class page") { classPage() }
        assertTrue(page, page.contains("/pw-live-class/sch-2?") && page.endsWith("&webview_mic_permission=granted&webview_camera_permission=granted"))
    }

    /** A permission refused for good sends the user to the app's settings; back from there with it still refused,
     * the class closes. */
    @Test
    fun permissionRefusedForGoodLeadsToSettingsAndTheClassClosesIfStillRefused() {
        openClassRoom()
        tap("Got it")
        answerPrompt(allowed = false, explainable = false)
        val settings = await("the app's settings") {
            shadowOf(context as Application).nextStartedActivity?.takeIf { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        }
        assertEquals("package:" + context.packageName, settings.dataString)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back from settings"))
        awaitText("Welcome, Kiran")
        assertNull(classPage())
    }

    /** Back from the app's settings with both permissions now allowed, the class page loads, told that both are granted. */
    @Test
    fun permissionAllowedInSettingsLetsTheClassLoadOnReturn() {
        openClassRoom()
        tap("Got it")
        answerPrompt(allowed = false, explainable = false)
        await("the app's settings") {
            shadowOf(context as Application).nextStartedActivity?.takeIf { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        ReflectionHelpers.callInstanceMethod<Unit>(Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back from settings"))
        val page = await("the class page") { classPage() }
        assertTrue(page, page.contains("/pw-live-class/sch-2?") && page.endsWith("&webview_mic_permission=granted&webview_camera_permission=granted"))
    }

    /** The class page closing itself (its bridge's exitScreen) leaves the class without asking. */
    @Test
    fun classPageClosingItselfLeavesWithoutAsking() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        openClassRoom()
        bridge { it.contains("/pw-live-class/sch-2") }.exitScreen()
        awaitText("Welcome, Kiran")
        assertTrue("Confirm Navigation" !in texts())
        assertNull(classPage())
    }

    /** The address of the next view intent the app started (no browser runs here). */
    private fun startedUrl(): String = await("a view intent") {
        shadowOf(context as Application).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.dataString
    }

    /** Other links of the class page ask first (a "summary" link naming no batch's order summary opens nothing): No
     * stays in the class, Yes opens the link outside the app. Back asks the same, and Yes leaves the class. */
    @Test
    fun classRoomAsksBeforeLeavingByALinkOrByBack() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        openClassRoom()
        val bridge = bridge { it.contains("/pw-live-class/sch-2") }
        bridge.openLink("https://www.company.example/summary")
        bridge.openLink("https://www.company.example/faq")
        awaitText("Confirm Navigation")
        assertTrue("Order Summary" !in texts())
        tap("No")
        await("the question to go") { texts().takeIf { "Confirm Navigation" !in it } }
        bridge.openLink("https://www.company.example/contact-us")
        tap("Yes")
        assertEquals("https://www.company.example/contact-us", startedUrl())
        activity.onBackPressedDispatcher.onBackPressed()
        awaitText("Confirm Navigation")
        tap("Yes")
        awaitText("Welcome, Kiran")
    }
}
