/*
 * Checks how chapter rows on the all-subjects screen react to a learner's progress, and that a
 * subject deep link reaches that screen. The screen is reached the way the app reaches it: the
 * curriculum activity, or a deep link, starts it. Its recorded start intent is then replayed to
 * build the screen. Rows are looked up by their visible title.
 */
package com.fendavo.ui

import app.ui.binding.ChapterLockedBinding
import com.fendavo.ui.allsubjects.AllSubjectsActivity
import com.fendavo.ui.curriculum.base.CurriculumBaseActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.lesson.LessonActivity
import locked.LockedBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** All subjects' chapter rows, as CurrentlySubjectLearningHelper marks them from the learner's progress, and a subject's link. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AllSubjectsChapterTest : SignedInFlow() {
    @Test
    fun finishedChapterOpensItsLessonAndAChapterAfterTheCurrentOneShowsTheLockSheet() {
        // chap-1's lessons are done, chap-2 ("Loops") is not: chap-2 is the current chapter of subj-1's topic-1
        signIn("9000000025")
        // The curriculum activity is only a way in. The test takes the intent it starts and builds
        // the all-subjects screen from it, so the screen gets the same extras the app would pass.
        val curriculum = Robolectric.buildActivity(CurriculumBaseActivity::class.java,
            CurriculumBaseActivity.createIntent(context, true, null)).setup().get()
        val screen = Robolectric.buildActivity(AllSubjectsActivity::class.java,
            await("the all-subjects screen") { shadowOf(curriculum).nextStartedActivity }).setup().get()

        // For the finished chapter "First steps", a tap must start the lesson screen, with
        // subject, topic and chapter ids subj-1, topic-1 and chap-1 as extras.
        await("the finished chapter's row") { row(screen.binding.rvTopics, "First steps") }.performClick()
        val lesson = shadowOf(screen).nextStartedActivity
        assertEquals(LessonActivity::class.java.name, lesson.component?.className)
        assertEquals(listOf("subj-1", "topic-1", "chap-1"),
            listOf("EXTRA_SUBJECT_ID", "EXTRA_TOPIC_ID", "EXTRA_CHAPTER_ID").map { lesson.getStringExtra(it) })

        row(screen.binding.rvTopics, "Sprites")!!.performClick()
        // The sheet's view exists only after the fragment transaction has run, so the wait ends on
        // a non-null view, not merely on the fragment.
        val sheet = await("the lock sheet") {
            (screen.supportFragmentManager.findFragmentByTag("ChapterLockedBottomSheet") as LockedBottomSheet?)?.view
        }
        // The lock sheet names the current chapter ("Loops"), not the tapped one ("Sprites"), and
        // no other screen opens.
        assertEquals("Loops", ChapterLockedBinding.bind(sheet).titleText.text.toString())
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aSubjectLinkOpensAllSubjectsForThatSubject() {
        signIn("9000000025")
        allSubjects() // a subject link shows the curriculum the app holds: the learner has opened it once
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://subject/subj-1")).setup().get()
        // The deep-link activity only forwards. The screen is built from the intent it started,
        // and the subject name arrives asynchronously, so an empty text counts as not ready yet.
        val screen = Robolectric.buildActivity(AllSubjectsActivity::class.java, await("All subjects") { shadowOf(link).nextStartedActivity }).setup().get()
        assertEquals("Coding basics", await("the subject") { screen.binding.tvSubjectName.text.toString().takeIf { it.isNotEmpty() } })
    }
}
