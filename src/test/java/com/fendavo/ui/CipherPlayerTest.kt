/*
 * Both tests open the same lesson through openCipherLesson. That helper signs in, builds
 * LessonActivity on the chapter's lesson intent, waits for the concept video page at tag f0, and
 * dismisses the language dialog. The player is then looked up by the id of the video container.
 * One test checks where the player sits and what it was given. The other pauses the activity and
 * expects the container to be empty.
 */
package com.fendavo.ui

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.lessonprogress.ConceptVideoLessonFragment
import app.player.VideoPlayerFragment
import com.fendavo.R
import com.fendavo.ui.lesson.LessonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A subject lesson whose video the backend serves through the cipher player (seed chap-cipher, video-cipher): the
 * lesson's video host attaches the cipher player into its video container, and takes it out again when paused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CipherPlayerTest : SignedInFlow() {

    private fun openCipherLesson(): ActivityController<LessonActivity> {
        signIn("9000003304") // the chapters before chap-cipher done: it is the learner's current chapter
        val lessons = Robolectric.buildActivity(LessonActivity::class.java, chapterLessons("Watch a loop again")).setup()
        await("the concept video page") { lessons.get().supportFragmentManager.findFragmentByTag("f0") as? ConceptVideoLessonFragment }
        // The latest shown AlertDialog is taken as the language dialog and is closed through its
        // negative button before any player check.
        await("the video language dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
            .getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        return lessons
    }

    /**
     * The safe cast returns null instead of throwing when the container holds no
     * VideoPlayerFragment, and the pause test relies on that null.
     */
    private fun cipherPlayer(lessons: LessonActivity) =
        lessons.supportFragmentManager.findFragmentById(R.id.commonVideoFragmentVideoContainer) as? VideoPlayerFragment

    @Test
    fun cipherVideoLessonAttachesTheCipherPlayer() {
        val lessons = openCipherLesson().get()
        // Waiting for isResumed means the player's view exists before requireView is called below.
        val player = await("the cipher player") { cipherPlayer(lessons)?.takeIf { it.isResumed } }
        assertEquals(R.id.commonVideoFragmentVideoContainer, (player.requireView().parent as android.view.View).id)
        // The player receives the backend's cipher value for video-cipher in EXTRA_VIDEO_URL, not
        // a media URL.
        assertEquals("otp-video-cipher-0001", player.requireArguments().getString("EXTRA_VIDEO_URL"))
    }

    @Test
    fun cipherPlayerIsTakenOutWhenTheLessonPauses() {
        val lessons = openCipherLesson()
        await("the cipher player") { cipherPlayer(lessons.get())?.takeIf { it.isResumed } }
        lessons.pause()
        // Idling the main looper runs the work pending after pause, so the lookup below sees the
        // container after the player is removed.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(cipherPlayer(lessons.get()))
    }
}
