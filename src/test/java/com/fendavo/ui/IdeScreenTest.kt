/*
 * Seeds the app's dependency graph by hand before opening the code editor. It writes a stub
 * exit.html into a course folder, fetches course-2 from the API and sets the currently-learning
 * helper's course, module, material and downloaded asset. IDEActivity, built from a bare
 * createIntent, then finds everything there. The test then plays the WebView's part: it finishes
 * the page load, sends keyboard insets and calls the "Native" JavaScript interface with HINT and
 * DONE messages. It reads the results from the fragment manager, the view model and a second API
 * fetch.
 */
package com.fendavo.ui

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.helper.IdeNativeActionListener
import app.home.model.DownloadableResourceAsset
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.ui.ide.IDEActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** A course's JavaScript material opens in the code editor: its page is handed the material and stays above the keyboard, its HINT action opens the hint dialog, and the page's DONE
 * action, through the native bridge, saves the material's progress with the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class IdeScreenTest : SignedInFlow() {
    /**
     * A getter, so each use reads the application's component afresh.
     */
    private val graph get() = (context as FendaVoApp).applicationComponent

    @Test
    fun javascriptMaterialIsHandedToItsPageAndSavesItsProgress() {
        signIn("9000000001")
        // The folder filesDir/course-2 holds exit.html; the asset below points at its parent and
        // its path.
        val folder = File(context.filesDir, "course-2").apply { mkdirs(); resolve("exit.html").writeText("<html></html>") }
        // Runs inside runBlocking, so the test thread waits for the course before the helper is
        // filled.
        val course = runBlocking { graph.getApiService().getMyCourseDetails("course-2").data }
        graph.getCurrentlyLearningHelper().apply {
            setCourse(course)
            setCurrentModuleId(course.modules[0].id)
            // Index 2 of module 0 is the material whose title and id mat-23 the later steps check.
            setCurrentMaterial(course.modules[0].materials[2])
            // All four helper values must be in place before the activity is built, since setup
            // runs its creation, which reads them.
            downloadableResourceAsset = DownloadableResourceAsset("", folder.parent!!, "course-2.zip", "course-2", folder.path)
        }
        val screen = Robolectric.buildActivity(IDEActivity::class.java, IDEActivity.createIntent(context)).setup().get()
        val webView = screen.findViewById<WebView>(R.id.webView)
        // lastLoadedUrl stays null until the screen loads its page, so await polls on it.
        val url = await("the lesson page") { shadowOf(webView).lastLoadedUrl }
        // Robolectric's WebView does not finish loads by itself; calling onPageFinished is what
        // makes the screen evaluate the script that carries the material as JSON, including its
        // title.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"title\":\"Script the exit\""))
        // The full-screen editor keeps its page above the soft keyboard.
        val content = screen.findViewById<View>(android.R.id.content)!!
        // A 300-pixel bottom inset of the IME type stands for an open soft keyboard.
        ViewCompat.dispatchApplyWindowInsets(content, WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 300)).build())
        // The root must shrink by exactly the inset: a content height of 1000 gives a root of 700.
        await("the page above the keyboard") { screen.binding.root.takeIf { it.height == content.height - 300 } }

        // The screen registers its bridge under the name "Native".
        val bridge = shadowOf(webView).getJavascriptInterface("Native") as IdeNativeActionListener
        bridge.transfer("""{"type":"HINT","materialId":"mat-23"}""")
        val hint = await("the hint dialog") { screen.supportFragmentManager.findFragmentByTag("OblaRiaDialogFragment")?.view }
        assertEquals("Script the exit", hint.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // The addon "50" in the DONE message comes back as the 50 points in snackbarMessage.
        bridge.transfer("""{"type":"DONE","materialId":"mat-23","data":"exit()","addon":"50"}""")
        assertEquals(50, await("the points earned") { screen.viewModel.snackbarMessage.value })
        // A fresh fetch from the backend replacement shows whether the DONE message saved the
        // material's progress.
        val saved = runBlocking { graph.getApiService().getMyCourseDetails("course-2").data }
        assertTrue(saved.modules[0].materials[2].completed)
    }
}
