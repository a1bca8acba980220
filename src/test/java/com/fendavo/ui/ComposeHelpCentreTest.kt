package com.fendavo.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.fendavo.BuildKonfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Compose part's help-centre page as a signed-in user meets it: full screen, its loader, its file chooser and
 * its camera. */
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

    /** The help-centre page's request for the camera asks the user for the app's camera permission first; refused
     * there, the page's request is denied. */
    @Test
    fun helpCentreCameraRequestRefusedByTheUserIsDenied() {
        val web = openHelpCentre()
        var answer: String? = null
        shadowOf(web).webChromeClient.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse(BuildKonfig.WEB_URL)
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<String>) { answer = "granted " + resources.toList() }
            override fun deny() { answer = "denied" }
        })
        val prompt = await("the camera prompt") { shadowOf(activity).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.CAMERA), prompt.requestedPermissions.toList())
        shadowOf(context as Application).denyPermissions(Manifest.permission.CAMERA)
        // the system's answer, as Android hands it to the activity
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", prompt.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", prompt.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED)))
        assertEquals("denied", await("the page's answer") { answer })
    }
}
