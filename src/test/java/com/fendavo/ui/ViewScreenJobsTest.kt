/*
 * Drives learner screens under Robolectric, building each activity by hand from the intent the
 * previous screen started, since Robolectric records started activities without launching them.
 * Each test signs in or uses streamModule's setup, clicks through view bindings, then reads the
 * next screen's intent from the shadow's queue of started activities. Every read that depends on
 * asynchronous loading goes through await, and its blocks return null while the wanted state is
 * absent. shown() overrides the base class's hook with the latest toast's text.
 */
package com.fendavo.ui

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.learningpath.ui.ModuleViewHolder as MaterialModuleViewHolder
import app.story.StoryChildFragment
import app.ui.binding.AssessmentItemBinding
import app.ui.binding.ItemVelmeVoBinding
import app.ui.binding.MaterialContainerBinding
import com.fendavo.R
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.blockly.BlocklyActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.story.singlecategory.SingleCategoryStoryActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** View jobs run from the screen the user reaches against the backend replacement: the stream's module dates and open
 * tasks, "Create this app"'s course, a downloaded course material that opens, and the BYTES story category. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewScreenJobsTest : SignedInFlow() {
    /**
     * Returns the most recent toast's text in parentheses; ShadowToast gives null when no toast
     * has been shown, and the template prints that as null.
     */
    override fun shown() = " (toast: ${ShadowToast.getTextOfLatestToast()})"

    @Test
    fun aStreamModuleShowsItsDatesAndItsTaskOpens() {
        val (curriculum, module) = streamModule()
        assertEquals("Module duration 06 Jan 2024 30 Jun 2030", await("the module's dates") {
            // Empty text counts as not loaded: takeIf turns it into null, so the block yields a
            // value only once the dates are set.
            module.tvDuration.text?.toString()?.takeIf { it.isNotEmpty() } })
        // Position 1 of the activities list must hold the module test's row;
        // findViewHolderForAdapterPosition is null until that row is laid out, and bind wraps the
        // existing item view.
        val test = await("the module test's row") { module.rvActivities.findViewHolderForAdapterPosition(1)?.itemView?.let(AssessmentItemBinding::bind) }
        assertEquals("Module test" to "06 Jan 2024", test.title.text.toString() to test.startDate.text.toString())
        test.root.performClick()
        val intent = await("the module test's lessons") {
            // nextStartedActivity pops one recorded intent per call and returns null once the
            // queue is empty, so the sequence drains everything started since the click and find
            // keeps the first LessonActivity intent.
            generateSequence { shadowOf(curriculum).nextStartedActivity }.find { it.component?.className == LessonActivity::class.java.name }
        }
        assertEquals("cur-1", intent.getStringExtra("EXTRA_CURRICULUM_ID"))
    }

    @Test
    fun createThisAppLoadsTheAppsCourse() {
        signIn("9000002602")
        // setup() takes the activity through create, start and resume, so its loading has begun
        // before the waits.
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-1")).setup().get()
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it == "Space Run" } }
        details.binding.buildApp.performClick()
        val course = Robolectric.buildActivity(MyLearningActivity::class.java, await("the course") { shadowOf(details).nextStartedActivity }).setup().get()
        await("the course's name") { course.binding.tvCourseName.text.toString().takeIf { it == "Space Run game" } }
        // Casting to a nullable type lets a row that is not laid out yet pass as null, while a row
        // of another holder type throws.
        val module = await("the course's module") { course.binding.rvModule.findViewHolderForAdapterPosition(0) as MaterialModuleViewHolder? }
        // The first module's binding is cast to the material container layout to read its expand
        // button's label.
        assertEquals("Build", (module.binding as MaterialContainerBinding).btnExpandMaterial.text.toString())
    }

    @Test
    fun aDownloadedCourseMaterialOpens() {
        signIn("9000002603")
        // The course link goes through DeeplinkActivity, which starts the course screen, rather
        // than building MyLearningActivity directly.
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://course/course-2")).setup().get()
        val screen = Robolectric.buildActivity(MyLearningActivity::class.java, await("the course") { shadowOf(link).nextStartedActivity }).setup().get()
        // The wait is on a file, not a view: the rows are read only after this page exists under
        // filesDir.
        await("the course's materials") { File(context.filesDir, "course-2/course-2/door/index.html").takeIf { it.exists() } }
        val module = await("the module row") { screen.binding.rvModule.findViewHolderForAdapterPosition(0) as MaterialModuleViewHolder? }
        val materials = (module.binding as MaterialContainerBinding).rvMaterial
        // The materials list must already be shown, with no click on the module row.
        assertEquals(View.VISIBLE, materials.visibility)
        val lesson = await("the blocks lesson") { // the list is swiped to the lesson, the one a new learner takes up
            // scrollToPosition sits inside the block, so each pass asks for row 1 again until the
            // RecyclerView has laid it out.
            materials.scrollToPosition(1); materials.findViewHolderForAdapterPosition(1)?.itemView?.let(ItemVelmeVoBinding::bind) }
        assertEquals("Walk to the door", lesson.tvTitle.text.toString())
        lesson.btnOpenVelmeVo.performClick()
        val intent = await("the blocks editor") {
            generateSequence { shadowOf(screen).nextStartedActivity }.find { it.component?.className == BlocklyActivity::class.java.name }
        }
        val editor = Robolectric.buildActivity(BlocklyActivity::class.java, intent).setup().get()
        // lastLoadedUrl stays null until the WebView has been given a URL.
        val page = await("the lesson's page") { shadowOf(editor.binding.webView).lastLoadedUrl }
        // Stripping the file scheme leaves the path of the downloaded page, whose whole content
        // must be the lesson's HTML.
        assertEquals("<html><title>Walk to the door</title></html>", File(page.removePrefix("file://")).readText())
    }

    @Test
    fun theBytesStoryCategoryOpens() {
        // MainActivity is set up with the intent signIn returns, and the instance is not kept.
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000002605")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://story/BYTES")).setup().get()
        // Only the first intent DeeplinkActivity started is taken, and it must name the story
        // screen.
        val opened = await("the story screen") { shadowOf(link).nextStartedActivity }
        assertEquals(SingleCategoryStoryActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(SingleCategoryStoryActivity::class.java, opened).setup().get()
        // The category's content is a fragment added under the tag StoryChildFragment; the
        // nullable cast yields null until it is attached.
        val bytes = await("the BYTES category") { screen.supportFragmentManager.findFragmentByTag("StoryChildFragment") as StoryChildFragment? }
        // adapter?.count is null until the ViewPager has an adapter, and the category must hold
        // exactly one page.
        assertEquals(1, await("today's byte") { bytes.view?.findViewById<ViewPager>(R.id.vpChild)?.adapter?.count })
        // Any non-empty title passes; the block returns text only once it is non-empty.
        assertTrue(await("the byte's page") { bytes.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()?.takeIf { it.isNotEmpty() } }.isNotEmpty())
    }
}
