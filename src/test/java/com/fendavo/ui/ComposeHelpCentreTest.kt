package com.fendavo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fendavo.BuildKonfig
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Compose part's help-centre page as a signed-in user meets it: full screen, its loader and its file chooser. */
@RunWith(RobolectricTestRunner::class)
class ComposeHelpCentreTest : PausedComposeFlow() {

    private fun barsShown() = ViewCompat.getRootWindowInsets(activity.window.decorView)?.isVisible(WindowInsetsCompat.Type.statusBars())

    /** The help-centre link's page takes the whole screen (the status and navigation bars hide) till the user leaves it. */
    @Test
    fun helpCentreLinkOpensItsPageFullScreen() {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://learnapp.example/help-center")
        await("the help page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl == BuildKonfig.WEB_URL + "/help-center" } }
        await("the system bars to hide") { barsShown()?.takeIf { !it } }
        activity.onBackPressedDispatcher.onBackPressed()
        await("the system bars back") { barsShown()?.takeIf { it } }
    }

    private fun openHelpCentre(): android.webkit.WebView {
        signInByPhone("9000000062")
        awaitText("Welcome, Kiran")
        link("https://learnapp.example/help-center")
        return await("the help page") { webViews().firstOrNull { shadowOf(it).lastLoadedUrl == BuildKonfig.WEB_URL + "/help-center" } }
    }

    /** The help-centre page's loader goes once the page has loaded. */
    @Test
    fun helpCentreLoaderGoesOnceThePageLoads() {
        val web = openHelpCentre()
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        await("the loader to go") { true.takeIf { nodes().none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } } }
    }

    /** A file chooser of the help-centre page that comes back OK with no file answers the page as dismissed. */
    @Test
    fun helpCentreFileChooserBackWithNoFileIsDismissed() {
        val web = openHelpCentre()
        var answer: Array<Uri>? = arrayOf()
        shadowOf(web).webChromeClient.onShowFileChooser(web, { answer = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
        })
        val chooser = await("the file chooser") { shadowOf(activity).nextStartedActivityForResult }
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        assertNull(answer)
    }
}
