/*
 * Drives the course material screens under Robolectric against the backend the base class signs
 * into. Each test loads a course through the app's API service, then stores the course, its first
 * module and one material in the currently-learning helper. It then builds the material's activity
 * from its intent factory. The video tests reach the player through two nested fragment managers,
 * and one of them edits the backend's seeded JSON in place and restores it in a finally block. The
 * quiz test answers its first page and reads the score from the view model.
 */
package com.fendavo.ui

import android.view.ViewGroup
import android.widget.RadioButton
import app.player.ExoPlayerFragment
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.ui.quiz.QuizActivity
import com.fendavo.ui.video.VideoActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import video.CommonVideoPlayerFragment

/** The course material screens, opened by their intent factories once the course screen has set the current
 * course, module and material (as it does before it starts them). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QuizAndVideoTest : SignedInFlow() {

    /**
     * A getter, so each use casts the test context to the application class again and reads its
     * component.
     */
    private val graph get() = (context as FendaVoApp).applicationComponent

    /** What the course screen does: loads the course and makes one of its materials current. */
    private fun openMaterial(courseId: String, index: Int) = runBlocking {
        // runBlocking lets the suspending API call finish before the helper is set, so the
        // activity built afterwards finds the course already current.
        val course = graph.getApiService().getMyCourseDetails(courseId).data
        graph.getCurrentlyLearningHelper().setCourse(course)
        // Only module 0 is used; index picks a material inside it, 0 for the video and 1 for the
        // quiz in these tests.
        graph.getCurrentlyLearningHelper().setCurrentModuleId(course.modules[0].id)
        graph.getCurrentlyLearningHelper().setCurrentMaterial(course.modules[0].materials[index])
    }

    @Test
    fun videoMaterialShowsItsTitleAndPlaysItsVideo() {
        signIn("9000000001")
        openMaterial("course-1", 0)
        val screen = Robolectric.buildActivity(VideoActivity::class.java, VideoActivity.createIntent(context)).setup().get()
        val player = await("the material's video player") {
            // The player sits two levels deep: the screen's host fragment, then that host's child
            // in the common container. Either safe cast gives null until the fragment is attached,
            // which keeps the wait going.
            val host = screen.supportFragmentManager.findFragmentById(R.id.nativeVideoContainer) as? CommonVideoPlayerFragment
            val exo = host?.childFragmentManager?.findFragmentById(R.id.commonVideoFragmentVideoContainer) as? ExoPlayerFragment
            exo?.getBindingOrNull()?.playerView?.player
        }
        assertEquals("Intro", screen.binding.videoTitle.text.toString())
        // The media item's URI must match the material's video entry as the backend serves it.
        assertEquals("http://127.0.0.1/media/video-1.mpd", player.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun videoMaterialWithNeitherTheLearnersLanguageNorEnglishOpensWithoutAPlayer() {
        // Walks the seeded JSON down to course-1's first module, its first material and that
        // material's first video entry. The object is edited in place, so the backend serves the
        // change.
        val video = db().getAsJsonArray("courses").map { it.asJsonObject }.first { it.get("_id").asString == "course-1" }
            .getAsJsonArray("modules")[0].asJsonObject.getAsJsonArray("materials")[0].asJsonObject.getAsJsonArray("video")[0].asJsonObject
        // The edit is made before signIn and openMaterial so that the course loaded below already
        // carries the changed language.
        video.addProperty("lang", "hi")
        try {
            signIn("9000000001")
            openMaterial("course-1", 0)
            val screen = Robolectric.buildActivity(VideoActivity::class.java, VideoActivity.createIntent(context)).setup().get()
            // Waits for the host to be resumed, so the empty child container checked below is not
            // just a fragment still being set up.
            val host = await("the material's video host") {
                (screen.supportFragmentManager.findFragmentById(R.id.nativeVideoContainer) as? CommonVideoPlayerFragment)?.takeIf { it.isResumed }
            }
            assertEquals("Intro", screen.binding.videoTitle.text.toString())
            assertNull(host.childFragmentManager.findFragmentById(R.id.commonVideoFragmentVideoContainer))
        } finally {
            // Puts the seeded value back even when an assertion fails, so any later read of the
            // seed sees it as it was.
            video.addProperty("lang", "en")
        }
    }

    @Test
    fun quizMaterialIsAnsweredAndShowsItsScore() {
        signIn("9000000001")
        openMaterial("course-1", 1)
        val screen = Robolectric.buildActivity(QuizActivity::class.java, QuizActivity.createIntent(context)).setup().get()
        // The pages use the ViewPager2 adapter's tags, f plus the position, so f0 is the first
        // question. The view is null until it is created, which keeps the wait going.
        val page = await("the quiz's first question") { screen.supportFragmentManager.findFragmentByTag("f0")?.view as? ViewGroup }
        // Child 1 of the page is taken as the group that holds the radio options.
        val options = page.getChildAt(1) as ViewGroup
        (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text == "repeat" }.performClick()
        screen.binding.btnHorizontalCheck.performClick()
        // The score is delivered as the snackbar message value once the check has been handled.
        assertEquals(10, await("the quiz's score") { screen.viewModel.snackbarMessage().value })
        // After the check, the next button's label switches to the finish label.
        assertEquals(context.getString(R.string.label_finish_quiz), screen.binding.tvHorizontalNextLabel.text.toString())
    }
}
