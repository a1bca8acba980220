package com.fendavo.ui

import android.content.Intent
import android.net.Uri
import app.courses.CourseViewHolder
import app.ui.binding.CourseItemBinding
import com.bumptech.glide.Glide
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import deeplink.resolveIntent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.coursesection.CourseSectionFragment

/** Learning content reached as a learner reaches it: a catalogue card opens the course's learning path, a lesson's
 * assets are downloaded from the backend replacement and unzipped, and the app's course link opens its course. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LearningContentTest : SignedInFlow() {
    @Test
    fun aCatalogueCardOpensMyLearning() {
        signIn("9000000001")
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://course/programming/BLOCKLY/tag/GAMES")))
        val all = Robolectric.buildActivity(AllAppsGamesActivity::class.java, link.intent).setup().get()
        Glide.with(all).pauseAllRequests()
        val list = (all.supportFragmentManager.findFragmentByTag("CourseSectionFragment") as CourseSectionFragment).getBinding().courseList
        val row = await("the section's course") { list.findViewHolderForAdapterPosition(0) as CourseViewHolder? }
        (row.binding as CourseItemBinding).courseCard.performClick()

        val opened = shadowOf(all).nextStartedActivity
        assertEquals(MyLearningActivity::class.java.name, opened.component?.className)
        assertEquals("course-1", opened.getStringExtra(MyLearningActivity.EXTRA_COURSE_ID))
    }

    @Test
    fun aLessonsAssetsAreDownloadedAndUnzipped() {
        signIn("9000003301") // chapters 1-4 done: chap-5 ("Code") is the learner's current chapter
        val intent = chapterLessons("Code")
        assertEquals(LessonActivity::class.java.name, intent.component?.className)
        Robolectric.buildActivity(LessonActivity::class.java, intent).setup()

        // The subject's archive (its resUrl) is fetched into the subject's folder, unzipped there and removed; the
        // archive's folder is moved to the archive's name, where the code lesson reads its page (code.res).
        val folder = File(context.filesDir, "subj-1")
        val page = await("the unzipped lesson page") { File(folder, "subj-1/walk/index.html").takeIf { it.exists() } }
        assertEquals("<html><title>Walk the sprite</title></html>", page.readText())
        assertFalse(File(folder, "subj-1.zip").exists())
    }

    @Test
    fun theCourseLinkOpensItsCourse() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://course/course-2")).setup().get()
        val intent = await("the course screen") { shadowOf(link).nextStartedActivity }
        assertEquals(MyLearningActivity::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(MyLearningActivity::class.java, intent).setup().get()
        await("the course") { screen.binding.tvCourseName.text.toString().takeIf { it == "Maze escape" } }
    }
}
