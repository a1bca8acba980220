package com.fendavo.ui

import android.content.Intent
import android.net.Uri
import app.learningpath.ui.ModuleViewHolder
import app.ui.binding.ItemIntroVideoBinding
import app.ui.binding.MaterialContainerBinding
import app.ui.introvideo.IntroVideoItemViewHolder
import android.webkit.WebView
import app.helper.IdeNativeActionListener
import app.home.model.DownloadableResourceAsset
import com.fendavo.R
import com.fendavo.ui.ide.IDEActivity
import java.io.File
import org.robolectric.Shadows.shadowOf
import badge.BadgeFragment
import com.fendavo.FendaVoApp
import com.fendavo.data.remote.request.UpdateCourseProgressRequest
import com.fendavo.ui.mylearning.MyLearningActivity
import deeplink.resolveIntent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The learning path of a course, opened by the app's course deep link, shows the course the backend replacement serves
 * and the badge the backend awarded for finishing it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyLearningFlowTest : SignedInFlow() {
    @Test
    fun courseDeepLinkOpensTheLearningPathWithItsModulesAndMaterials() {
        signIn("9000000031")
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://course/course-2")))
        assertEquals(MyLearningActivity::class.java.name, link.intent?.component?.className)

        val screen = Robolectric.buildActivity(MyLearningActivity::class.java, link.intent).setup().get()
        await("the course") { screen.binding.tvCourseName.text.toString().takeIf { it == "Maze escape" } }
        val module = await("the module row") { screen.binding.rvModule.findViewHolderForAdapterPosition(0) as ModuleViewHolder? }
        assertEquals("Start the maze", (module.binding as MaterialContainerBinding).btnExpandMaterial.text.toString())

        // The material holder lives in the module holder's rvMaterial, which binds after the
        // module row, so it gets its own wait.
        val material = await("the module's first material") {
            (module.binding as MaterialContainerBinding).rvMaterial.findViewHolderForAdapterPosition(0) as IntroVideoItemViewHolder?
        }
        assertEquals("Meet the maze", (material.binding as ItemIntroVideoBinding).titleText.text.toString())
    }

    @Test
    fun theBadgeTheBackendAwardsShowsOnTheLearningPath() {
        signIn("9000000032")
        val graph = (context as FendaVoApp).applicationComponent
        // runBlocking runs the suspend calls in order: mat-21 and mat-22 of module cmod-21 are
        // marked done, and only then are the course details fetched for the helper below.
        val course = runBlocking {
            listOf("mat-21", "mat-22").forEach {
                graph.getApiService().updateCourseProgress(UpdateCourseProgressRequest("course-2", "cmod-21", it, true, null, null, null))
            }
            graph.getApiService().getMyCourseDetails("course-2").data
        }
        // The last material is finished in the code editor; its save earns the course's badge.
        val folder = File(context.filesDir, "course-2").apply { mkdirs(); resolve("exit.html").writeText("<html></html>") }
        graph.getCurrentlyLearningHelper().apply {
            // The helper gets the course, its first module and that module's material at index 2,
            // whose save the DONE message below reports.
            setCourse(course); setCurrentModuleId(course.modules[0].id); setCurrentMaterial(course.modules[0].materials[2])
            downloadableResourceAsset = DownloadableResourceAsset("", folder.parent!!, "course-2.zip", "course-2", folder.path)
        }
        val editor = Robolectric.buildActivity(IDEActivity::class.java, IDEActivity.createIntent(context)).setup().get()
        // The test calls the object the WebView registered as its Native JavaScript interface
        // directly, handing transfer the JSON of a DONE message for mat-23.
        val webView = editor.findViewById<WebView>(R.id.webView)
        (shadowOf(webView).getJavascriptInterface("Native") as IdeNativeActionListener)
            .transfer("""{"type":"DONE","materialId":"mat-23","data":"exit()","addon":"50"}""")
        // The first non-null snackbar message marks the save as answered, so the course is
        // reopened only after it.
        await("the save") { editor.viewModel.snackbarMessage.value }

        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://course/course-2")))
        val screen = Robolectric.buildActivity(MyLearningActivity::class.java, link.intent).setup().get()
        // The sheet counts only once its view exists, because nonNullBinding is read on the next
        // line.
        val sheet = await("the badge sheet") {
            (screen.supportFragmentManager.findFragmentByTag("ShowBadgeBottomSheet") as BadgeFragment?)?.takeIf { it.view != null } }
        assertEquals("Current badge 1", sheet.nonNullBinding.tvBadgeName.text.toString())
    }
}
