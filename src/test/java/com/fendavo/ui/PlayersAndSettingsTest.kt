package com.fendavo.ui

import android.Manifest
import android.os.Looper
import android.view.View
import com.fendavo.R
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.k8courses.JsBridge
import com.fendavo.ui.k8courses.K8CoursesFragment
import com.fendavo.ui.k8courses.LiveLecturePlayerActivity
import com.fendavo.ui.k8courses.RecordedLecturePlayerActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The web and lecture players, opened the way the app opens them: a web deep link, and the K8 Home tab's page bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayersAndSettingsTest : SignedInFlow() {

    private fun homeTabBridge(): JsBridge {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val courses = main.supportFragmentManager.findFragmentById(R.id.fragment_container) as K8CoursesFragment
        return shadowOf(courses.getBindingOrNull()!!.l).getJavascriptInterface("JSBridge") as JsBridge
    }

    @Test
    fun webDeepLinkOpensTheWebViewWithItsUrl() {
        val page = backend.baseUrl() + "/k8/terms"
        val deeplink = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://web/app?url=$page")).setup().get()
        val started = await("the web view screen") { shadowOf(deeplink).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals(page, shadowOf(web.binding.webView).lastLoadedUrl)
        shadowOf(web.binding.webView).webViewClient.onPageFinished(web.binding.webView, page)
        assertEquals(View.GONE, web.binding.loadingBar.visibility)
        assertEquals(View.VISIBLE, web.binding.webView.visibility)
    }

    @Test
    fun homeTabsRecordedLectureOpensItsPlayer() {
        val lecture = backend.baseUrl() + "/k8/watch?lecture=17"
        homeTabBridge().loadVideoPlayer(lecture)
        val started = await("the recorded lecture player") { shadowOf(context as android.app.Application).nextStartedActivity }
        assertEquals(RecordedLecturePlayerActivity::class.java.name, started.component?.className)
        val player = Robolectric.buildActivity(RecordedLecturePlayerActivity::class.java, started).setup().get()
        assertEquals(lecture, shadowOf(player.binding.webView).lastLoadedUrl)
    }

    @Test
    fun homeTabsLiveLectureOpensItsPlayerWithGrantedMicAndCamera() {
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val lecture = backend.baseUrl() + "/k8/classroom/pw-live-class/9"
        homeTabBridge().loadLiveClassPlayer(lecture)
        val started = await("the live lecture player") { shadowOf(context as android.app.Application).nextStartedActivity }
        assertEquals(LiveLecturePlayerActivity::class.java.name, started.component?.className)
        val player = Robolectric.buildActivity(LiveLecturePlayerActivity::class.java, started).setup().get()
        assertEquals("$lecture?webview=true&webview_mic_permission=granted&webview_camera_permission=granted",
            shadowOf(player.binding.webView).lastLoadedUrl)
    }
}
