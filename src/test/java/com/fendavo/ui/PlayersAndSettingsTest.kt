/*
 * Drives the app's web and lecture players and its settings screens under Robolectric on SDK 35,
 * starting from the sign-in that the base class provides. Each test builds the launching activity
 * and reads the intent it started from a shadow, either the activity's or, for the Home tab's
 * bridge, the application's. It then builds the target activity from that intent and asserts on
 * its loaded URL, its view visibilities or its WebViewClient's decisions. homeTabBridge supplies
 * the bridge tests with their bridge, and nodes and textOf search Compose semantics for the
 * settings screen.
 */
package com.fendavo.ui

import android.Manifest
import android.os.Looper
import android.view.View
import com.fendavo.R
import app.player.ExoPlayerFragment
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.introvideo.CommonVideoActivity
import com.fendavo.ui.k8courses.JsBridge
import com.fendavo.ui.k8courses.K8CoursesFragment
import com.fendavo.ui.k8courses.LiveLecturePlayerActivity
import com.fendavo.ui.k8courses.OnlineTestActivity
import com.fendavo.ui.k8courses.RecordedLecturePlayerActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.settings.SettingsActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import com.fendavo.ui.webview.WebViewActivity
import com.fendavo.feaures.appsettings.AppSettingsActivity
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import video.CommonVideoPlayerFragment

/** The web and lecture players and the app settings screen, opened the way the app opens them: a web deep link, the
 * K8 Home tab's page bridge, the commodity video's player, and the settings screen's app-settings row. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayersAndSettingsTest : SignedInFlow() {

    /**
     * Signs in and builds MainActivity from the returned intent, then idles the main looper so the
     * pending fragment work has placed K8CoursesFragment in fragment_container. The cast fails if
     * another fragment is there. The bridge returned is the object registered on the courses web
     * view under the name JSBridge, so calling its methods acts as the page's script would.
     */
    private fun homeTabBridge(): JsBridge {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val courses = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as K8CoursesFragment
        // getBindingOrNull()!! throws if the fragment's view does not exist yet, and the cast
        // fails if a different object was registered under that name.
        return shadowOf(courses.getBindingOrNull()!!.k8WebView).getJavascriptInterface("JSBridge") as JsBridge
    }

    @Test
    fun webDeepLinkOpensTheWebViewWithItsUrl() {
        // The page is on the test backend and travels in the link's url query parameter. It is
        // expected back unchanged as the web view's last loaded URL.
        val page = backend.baseUrl() + "/k8/terms"
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://web/app?url=$page")).setup().get()
        // The next screen may be started only after asynchronous work, so the started intent is
        // awaited rather than read once.
        val started = await("the web view screen") { shadowOf(deeplink).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals(page, shadowOf(web.binding.webView).lastLoadedUrl)
        // Robolectric's web view loads nothing and fires no callbacks, so onPageFinished is called
        // by hand; that call is what hides the loading bar and shows the web view.
        shadowOf(web.binding.webView).webViewClient.onPageFinished(web.binding.webView, page)
        assertEquals(View.GONE, web.binding.loadingBar.visibility)
        assertEquals(View.VISIBLE, web.binding.webView.visibility)
    }

    @Test
    fun webDeepLinkWithoutAUrlIsTakenAsALinkTheAppCannotOpen() {
        // Unlike the url case, the outcome is read straight after setup without waiting, so this
        // path starts ForceAppUpdateActivity and finishes during creation.
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://web/browser")).setup().get()
        assertEquals(ForceAppUpdateActivity::class.java.name, shadowOf(deeplink).nextStartedActivity?.component?.className)
        assertTrue(deeplink.isFinishing)
    }

    @Test
    fun commodityVideoDeepLinkOpensTheVideoScreenOnTheSalesInfo() {
        // The intent returned by signIn is not used here, because the deep link activity is built
        // with its own intent.
        signIn("9000000001")
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://commodity/video/sales/com-1")).setup().get()
        val started = await("the commodity video screen") { shadowOf(deeplink).nextStartedActivity }
        assertEquals(CommonVideoActivity::class.java.name, started.component?.className)
        val video = Robolectric.buildActivity(CommonVideoActivity::class.java, started).setup().get()
        // com-1's first sales entry has category TEXT. The checks that follow expect such an entry
        // to post noContentFoundEvent, hide the progress bar and show the know-more text.
        val sales = await("the commodity's sales info") { video.viewModel.salesInfo.value }
        assertEquals("TEXT", sales.salesInfo[0].category)
        assertNotNull(video.viewModel.noContentFoundEvent.value) // a text entry has no video to play
        assertEquals(View.GONE, video.binding.pbLoading.visibility)
        assertEquals(View.VISIBLE, video.binding.tvKnowMore.visibility)
    }

    @Test
    fun commodityVideoDeepLinkPlaysTheBackendsVideoUrl() {
        signIn("9000000001")
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://commodity/video/sales/com-2")).setup().get()
        val video = Robolectric.buildActivity(CommonVideoActivity::class.java,
            await("the commodity video screen") { shadowOf(deeplink).nextStartedActivity }).setup().get()
        // The player sits two fragments deep: CommonVideoPlayerFragment in flVideo hosts
        // ExoPlayerFragment in commonVideoFragmentVideoContainer. Safe casts and safe calls make
        // the block yield null until the whole chain and its player exist.
        val player = await("the video player") {
            val host = video.supportFragmentManager.findFragmentById(R.id.flVideo) as? CommonVideoPlayerFragment
            val exo = host?.childFragmentManager?.findFragmentById(R.id.commonVideoFragmentVideoContainer) as? ExoPlayerFragment
            exo?.getBindingOrNull()?.playerView?.player
        }
        // com-2's entry carries a video. The current media item's URI must equal the backend's mpd
        // URL as given.
        assertEquals("http://127.0.0.1/media/video-1.mpd", player.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun homeTabsRecordedLectureOpensItsPlayer() {
        // homeTabBridge signs in by itself, so this test needs no separate signIn.
        val lecture = backend.baseUrl() + "/k8/watch?lecture=17"
        homeTabBridge().loadVideoPlayer(lecture)
        // The bridge starts the player without an activity of its own, so the started intent is
        // read from the application's shadow.
        val started = await("the recorded lecture player") { shadowOf(context as android.app.Application).nextStartedActivity }
        assertEquals(RecordedLecturePlayerActivity::class.java.name, started.component?.className)
        val player = Robolectric.buildActivity(RecordedLecturePlayerActivity::class.java, started).setup().get()
        val page = shadowOf(player.binding.webView)
        assertEquals(lecture, page.lastLoadedUrl)
        // the lecture's own pages load in the player; another site's page goes to the browser, not into the bridged view
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(player.binding.webView, backend.baseUrl() + "/k8/watch?lecture=18"))
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(player.binding.webView, "https://elsewhere.example/notes"))
        assertEquals("https://elsewhere.example/notes", shadowOf(player).nextStartedActivity?.data?.toString())
    }

    @Test
    fun homeTabsLiveLectureOpensItsPlayerWithGrantedMicAndCamera() {
        // Both permissions are granted before the bridge call, so the player's appended query
        // reports them as granted.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val lecture = backend.baseUrl() + "/k8/classroom/pw-live-class/9"
        homeTabBridge().loadLiveClassPlayer(lecture)
        val started = await("the live lecture player") { shadowOf(context as android.app.Application).nextStartedActivity }
        assertEquals(LiveLecturePlayerActivity::class.java.name, started.component?.className)
        val player = Robolectric.buildActivity(LiveLecturePlayerActivity::class.java, started).setup().get()
        // Expected URL: the lecture URL plus webview=true and one flag each for mic and camera,
        // each carrying its permission state.
        assertEquals("$lecture?webview=true&webview_mic_permission=granted&webview_camera_permission=granted",
            shadowOf(player.binding.webView).lastLoadedUrl)
    }

    @Test
    fun homeTabsPracticeTestOpensTheTestPageWhichOnlyItsFeedbackLinkCloses() {
        // Only a test id is passed. As the assertion below shows, the test screen builds the
        // practice URL on its courses host from that id.
        homeTabBridge().startTest("ab12")
        val started = await("the online test") { shadowOf(context as android.app.Application).nextStartedActivity }
        assertEquals(OnlineTestActivity::class.java.name, started.component?.className)
        val test = Robolectric.buildActivity(OnlineTestActivity::class.java, started).setup().get()
        val page = shadowOf(test.binding.webView)
        assertEquals("https://www.courses.example/practice/ab12", page.lastLoadedUrl)

        // Back does not leave the screen; it shows a dialog, and the dialog's negative button
        // keeps the test open, which the isFinishing check then confirms.
        test.onBackPressedDispatcher.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(page.webViewClient.shouldOverrideUrlLoading(test.binding.webView, "https://www.courses.example/practice/ab12/q/2"))
        assertFalse(test.isFinishing)
        // Within the practice, a question URL loads in place; only the feedback path is
        // intercepted, and intercepting it finishes the activity.
        assertTrue(page.webViewClient.shouldOverrideUrlLoading(test.binding.webView, "https://www.courses.example/practice/ab12/feedback"))
        assertTrue(test.isFinishing)
    }

    @Test
    fun settingsAppSettingsRowOpensTheAppSettingsScreen() {
        signIn("9000000001")
        // The app-settings row starts its screen synchronously, so nextStartedActivity is read
        // without waiting.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        settings.binding.clAppSetting.performClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(AppSettingsActivity::class.java.name, started.component?.className)
        val appSettings = Robolectric.buildActivity(AppSettingsActivity::class.java, started).setup().get()
        // AppSettingsActivity's content is Compose, so its semantics tree is searched. Only nodes
        // that carry both the label text and an OnClick action match, and the last of them in
        // breadth-first order is taken.
        val entry = await("the delete-account entry") { nodes(appSettings.window.decorView).lastOrNull { textOf(it) == "Delete account" && it.config.contains(SemanticsActions.OnClick) } }
        // Invoking the node's OnClick action directly runs the row's click handler without sending
        // pointer input.
        entry.config[SemanticsActions.OnClick].action!!()
        // The deletion page counts as open once its heading text appears anywhere in the tree.
        await("the account deletion page") { nodes(appSettings.window.decorView).firstOrNull { textOf(it) == "Please read this carefully" } }
    }

    /** Robolectric draws no frame, so Compose's measure-and-layout (done while drawing) is run here before reading. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(v: android.view.View): List<SemanticsNode> = when (v) {
        is RootForTest -> v.measureAndLayoutForTest().let { _ -> generateSequence(listOf(v.semanticsOwner.rootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Joins a node's Text entries with the default comma separator. Yields null when the node has
     * no Text property, so such nodes never match a label.
     */
    private fun textOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
}
