/*
 * Each test drives the blocks lesson against the test backend in the same order. It signs in,
 * writes a placeholder lesson page under the app's files directory, fetches course-1 from the API,
 * and stores that course with its first module and third material in the currently-learning
 * helper. It then points the helper's resource asset at the written folder, and only after that
 * builds BlocklyActivity. The page is simulated by calling transfer on the WebView's "Native"
 * interface, and each effect is read back from the view model, the fragment manager or a fresh
 * fetch of the course.
 */
package com.fendavo.ui

import app.helper.NativeBridgeHandler
import android.widget.TextView
import app.home.model.DownloadableResourceAsset
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.ui.blockly.BlocklyActivity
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

/** A course's blocks lesson, opened by its intent factory once the course screen has set the current course,
 * module and material and the course's files are unpacked: the lesson page loads, its HINT action opens the hint
 * dialog with the material, and the page's DONE action,
 * handed over through the native bridge, saves the lesson as completed with the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BlocklyScreenTest : SignedInFlow() {

    /**
     * Read on every use by casting the test context to FendaVoApp, so a context of any other type
     * fails with a ClassCastException; it supplies both the currently-learning helper and the API
     * service.
     */
    private val graph get() = (context as FendaVoApp).applicationComponent

    @Test
    fun blocklyMaterialLoadsItsLessonAndSavesItsBlocks() {
        signIn("9000000001")
        val helper = graph.getCurrentlyLearningHelper()
        val folder = File(context.filesDir, "course-1/course-1")
        File(folder, "ship").mkdirs()
        File(folder, "ship/index.html").writeText("<html></html>")
        // The course is fetched inside runBlocking so that the helper holds the course, module and
        // material before the activity is built below.
        runBlocking {
            val course = graph.getApiService().getMyCourseDetails("course-1").data
            helper.setCourse(course)
            helper.setCurrentModuleId(course.modules[0].id)
            // materials[2] is the same material whose completed flag the end of the test reads
            // back from the backend.
            helper.setCurrentMaterial(course.modules[0].materials[2])
        }
        helper.downloadableResourceAsset = DownloadableResourceAsset("http://127.0.0.1/web/courses/course-1/",
            folder.parent!!, "course-1.zip", "course-1", folder.path)
        val screen = Robolectric.buildActivity(BlocklyActivity::class.java, BlocklyActivity.createIntent(context)).setup().get()
        val webView = screen.binding.webView
        // await returns the first non-null lastLoadedUrl, so this line both waits for the page to
        // load and checks its exact path.
        assertEquals("file:///${folder.path}/ship/index.html", await("the lesson page") { shadowOf(webView).lastLoadedUrl })

        // The cast to NativeBridgeHandler lets the test call transfer directly with the JSON the
        // page would send.
        val bridge = shadowOf(webView).getJavascriptInterface("Native") as NativeBridgeHandler
        bridge.transfer("""{"type":"HINT","materialId":"mat-2"}""")
        // The hint dialog is found by its fragment tag, and it is only returned once it has a
        // view, so its title can be read right after.
        val hint = await("the hint dialog") { screen.supportFragmentManager.findFragmentByTag("OblaRiaDialogFragment")?.view }
        assertEquals("Code the ship", hint.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        bridge.transfer("""{"type":"DONE","materialId":"mat-2","data":"<xml/>","addon":"ship.go()"}""")
        // The view model's intLiveData value is taken as the points earned; 50 is expected for
        // this material.
        assertEquals(50, await("the points earned") { screen.viewModel.intLiveData().value })
        // Re-fetching the course from the backend, not reading local state, shows that the DONE
        // message reached the server.
        val saved = runBlocking { graph.getApiService().getMyCourseDetails("course-1").data }
        assertTrue(saved.modules[0].materials[2].completed)
    }

    /**
     * This test opens the finished lesson a second time and sends NEXT, checking that the material
     * stays completed on the backend.
     */
    @Test
    fun aNextStepInACompletedBlocklyLessonKeepsItCompleted() {
        signIn("9000000001")
        val helper = graph.getCurrentlyLearningHelper()
        val folder = File(context.filesDir, "course-1/course-1")
        File(folder, "ship").mkdirs()
        File(folder, "ship/index.html").writeText("<html></html>")
        // Repeats the setup of the first test so the lesson can be opened twice; the second call
        // re-fetches the course, so it carries the completed flag that the first DONE saved.
        fun open(): NativeBridgeHandler {
            runBlocking {
                val course = graph.getApiService().getMyCourseDetails("course-1").data
                helper.setCourse(course)
                helper.setCurrentModuleId(course.modules[0].id)
                helper.setCurrentMaterial(course.modules[0].materials[2])
            }
            helper.downloadableResourceAsset = DownloadableResourceAsset("http://127.0.0.1/web/courses/course-1/",
                folder.parent!!, "course-1.zip", "course-1", folder.path)
            val screen = Robolectric.buildActivity(BlocklyActivity::class.java, BlocklyActivity.createIntent(context)).setup().get()
            await("the lesson page") { shadowOf(screen.binding.webView).lastLoadedUrl }
            return shadowOf(screen.binding.webView).getJavascriptInterface("Native") as NativeBridgeHandler
        }
        val first = open()
        first.transfer("""{"type":"DONE","materialId":"mat-2","data":"<xml/>","addon":"ship.go()"}""")
        // takeIf { it } turns false into null, so await keeps polling the backend until the
        // material reads completed.
        await("the lesson saved") { runBlocking { graph.getApiService().getMyCourseDetails("course-1").data }.modules[0].materials[2].completed.takeIf { it } }

        // The learner comes back to the finished lesson and steps on with next.
        open().transfer("""{"type":"NEXT","materialId":"mat-2","data":"<xml/>","addon":"ship.go()"}""")
        // Waits until backend.quietMillis() reaches 1000, so any save triggered by NEXT has time
        // to reach the backend before the flag is checked.
        await("the step to settle") { backend.quietMillis().takeIf { it >= 1000 } }
        assertTrue(runBlocking { graph.getApiService().getMyCourseDetails("course-1").data }.modules[0].materials[2].completed)
    }
}
