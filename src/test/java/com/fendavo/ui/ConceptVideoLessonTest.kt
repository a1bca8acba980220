package com.fendavo.ui

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.lessonprogress.ConceptVideoLessonFragment
import app.player.ExoPlayerFragment
import com.fendavo.R
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.zenlalia.ZenlaLiaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import video.CommonVideoPlayerFragment

/** A chapter whose lesson is a concept video: its page asks the video language once, then plays the lesson's
 * video from the backend; when the player reports the video watched, the lesson is saved and next moves on. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConceptVideoLessonTest : SignedInFlow() {

    @Test
    fun conceptVideoPagePlaysItsVideoAndNextMovesOnOnceWatched() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        signIn("9000003302") // the chapters before chap-video done: it is the learner's current chapter
        val lessons = Robolectric.buildActivity(LessonActivity::class.java, chapterLessons("Watch a loop")).setup().get()
        val page = await("the concept video page") { lessons.supportFragmentManager.findFragmentByTag("f0") as? ConceptVideoLessonFragment }
        // The first concept video asks for the video language; OK keeps it and loads the player.
        val dialog = await("the video language dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val player = await("the video player") {
            val host = page.childFragmentManager.findFragmentById(R.id.flConceptVideo) as? CommonVideoPlayerFragment
            val exo = host?.childFragmentManager?.findFragmentById(R.id.commonVideoFragmentVideoContainer) as? ExoPlayerFragment
            exo?.getBindingOrNull()?.playerView?.player
        }
        assertEquals("http://127.0.0.1/media/video-1.mpd", player.currentMediaItem?.localConfiguration?.uri.toString())

        page.sharedCommonVideoPlayerViewModel.reset() // what the player reports once the video is watched
        await("the lesson saved") { page.view?.findViewById<TextView>(R.id.tvRewardPoints)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        page.requireView().findViewById<TextView>(R.id.btnNext)!!.performClick()
        val next = await("the rewards screen") { shadowOf(lessons).nextStartedActivity }
        assertEquals(ZenlaLiaActivity::class.java.name, next.component?.className)
    }
}
