package com.fendavo.ui

import android.os.Looper
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentJumbleLessonBinding
import app.ui.binding.ItemMcqChoiceBinding
import app.ui.binding.McqQuizLessonBinding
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
import org.robolectric.shadows.ShadowMediaPlayer

/** A signed-in learner's chapter row in All subjects opens the lesson player on the chapter's lessons;
 * each lesson type's page shows its content; a quiz's pick is graded right or wrong; a finished chapter shows the streak page,
 * then the chapter end. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LessonFlowTest : SignedInFlow() {
    /** Signs in as [learner], for whom the chapter titled [title] is open, taps its row in All subjects and opens the lesson screen. */
    private fun openChapter(learner: String, title: String): LessonActivity {
        signIn(learner)
        val intent = chapterLessons(title)
        assertEquals(LessonActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
    }

    /** The text shown by the first lesson page's view [id], once it is there. */
    private fun firstPageText(lessons: LessonActivity, id: Int): String = await("the first lesson") {
        lessons.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<TextView>(id)
            ?.text?.toString()?.takeIf { it.isNotEmpty() }
    }

    /** Picks the choice [text] on the quiz page [tag] and checks it: the banner's message and XP, and the pick's colour. */
    private fun answer(lessons: LessonActivity, tag: String, text: String): Triple<String, String, Int> {
        val page = McqQuizLessonBinding.bind(await("the quiz page") { lessons.supportFragmentManager.findFragmentByTag(tag)?.view })
        fun pick() = await("the choice") { (0 until page.optionsRecycler.childCount).map { ItemMcqChoiceBinding.bind(page.optionsRecycler.getChildAt(it)) }
            .firstOrNull { it.optionText.text.toString() == text } }
        pick().root.performClick()
        page.nextButton.performClick()
        val message = await("the verdict") { page.lessonRewardLayout.rewardMsgText.text.toString().takeIf { it.isNotEmpty() } }
        return Triple(message, page.lessonRewardLayout.rewardPointsText.text.toString(), pick().optionText.currentTextColor)
    }

    @Test
    fun quizLessonGradesThePick() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val lessons = openChapter("9000000025", "Loops") // chap-1 done, chap-2 current, its quizzes unanswered
        assertEquals(Triple(context.getString(R.string.msg_great_job), context.getString(R.string.msg_xp_earned, 10L, 10L),
            ContextCompat.getColor(context, R.color.green)), answer(lessons, "f0", "repeat"))
        lessons.binding.ivRight.performClick()
        assertEquals(Triple(context.getString(R.string.msg_wrong_answer), context.getString(R.string.msg_xp_earned, 0L, 10L),
            ContextCompat.getColor(context, R.color.red)), answer(lessons, "f1", "move"))
    }

    @Test
    fun textImageLessonShowsItsText() {
        assertEquals("A sprite is a character that moves on the stage.", firstPageText(openChapter("9000003305", "Sprites"), R.id.tvText))
    }

    @Test
    fun jumbleLessonShowsItsStatementAndChoices() {
        val lessons = openChapter("9000003306", "Blocks") // chapters 1-3 done: chap-4 is the current chapter
        assertEquals("Match each block to what it does", firstPageText(lessons, R.id.tvQuestionStatement))
        assertEquals("move", firstPageText(lessons, R.id.tvOption))
    }

    @Test
    fun jumbleCheckTurnsOffWhenAMatchedLeftItemIsTappedAgain() {
        val lessons = openChapter("9000003306", "Blocks")
        firstPageText(lessons, R.id.tvOption)
        val page = FragmentJumbleLessonBinding.bind(lessons.supportFragmentManager.findFragmentByTag("f0")!!.requireView())
        fun tap(list: RecyclerView, i: Int) =
            await("choice $i") { list.findViewHolderForAdapterPosition(i)?.itemView }.performClick()
        for (i in 0..1) { tap(page.rvLeftOptions, i); tap(page.rvRightOptions, i) }
        await("check on, every pair matched") { page.btnNext.isClickable.takeIf { it } }
        tap(page.rvLeftOptions, 0) // clears the left item's match
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, page.btnNext.isClickable)
    }

    @Test
    fun finishedChapterOpensItsEndScreen() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val lessons = openChapter("9000003305", "Sprites") // chapters 1-2 done: chap-3 is the current chapter
        firstPageText(lessons, R.id.tvText)
        val next = lessons.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<TextView>(R.id.btnNext)!!
        next.performClick()
        await("the lesson saved") { next.text.toString().takeIf { it == context.getString(R.string.continue_learning) } }
        next.performClick()
        val intent = await("the rewards screen") { shadowOf(lessons).nextStartedActivity }
        assertEquals(ZenlaLiaActivity::class.java.name, intent.component?.className)
        val rewards = Robolectric.buildActivity(ZenlaLiaActivity::class.java, intent).setup().get()
        // The streak was not shown yet, so its page comes first, with the next reward from the backend.
        val streak = await("the streak page") { rewards.supportFragmentManager.findFragmentByTag("f0")?.view }
        assertEquals(context.getString(R.string.msg_earn_coins_from_streak, 7L, 10L), await("the streak") {
            streak.findViewById<TextView>(R.id.tvCoinTitle)!!.text.toString().takeIf { it.isNotEmpty() }
        })
        streak.findViewById<TextView>(R.id.btnNext)!!.performClick()
        assertEquals(context.getString(R.string.msg_chapter_end), await("the chapter end page") {
            rewards.supportFragmentManager.findFragmentByTag("f1")?.view?.findViewById<TextView>(R.id.tvMsg)?.text?.toString()
        })
    }
}
