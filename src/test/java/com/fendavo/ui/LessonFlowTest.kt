package com.fendavo.ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.ItemMcqChoiceBinding
import app.ui.binding.McqQuizLessonBinding
import com.fendavo.R
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.zenlalia.ZenlaLiaActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** A signed-in learner's chapter deep link opens the lesson player on the chapter's lessons, one tab each;
 * each lesson type's page shows its content; a quiz's pick is graded right or wrong; a finished chapter shows the streak page,
 * then the chapter end. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LessonFlowTest : SignedInFlow() {
    /** Signs in, follows the chapter's deep link to the lesson screen and opens it. */
    private fun openChapter(chapter: String): LessonActivity {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000002")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://subject/subj-1/topic/topic-1/chapter/$chapter")).setup().get()
        val intent = await("the lesson screen") { shadowOf(link).nextStartedActivity }
        assertEquals(LessonActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
    }

    /** The text shown by the first lesson page's view [id], once it is there. */
    private fun firstPageText(lessons: LessonActivity, id: Int): String = await("the first lesson") {
        lessons.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<TextView>(id)
            ?.text?.toString()?.takeIf { it.isNotEmpty() }
    }

    @Test
    fun chapterLinkOpensItsLessons() {
        val lessons = openChapter("chap-2")
        assertEquals(2, await("the lesson tabs") { lessons.binding.tabLayout.tabCount.takeIf { it > 0 } })
        assertEquals("Which block runs its blocks again?", firstPageText(lessons, R.id.tvQuestionStatement))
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
        val lessons = openChapter("chap-2")
        assertEquals(Triple(context.getString(R.string.msg_great_job), context.getString(R.string.msg_xp_earned, 10L, 10L),
            ContextCompat.getColor(context, R.color.green)), answer(lessons, "f0", "repeat"))
        lessons.binding.ivRight.performClick()
        assertEquals(Triple(context.getString(R.string.msg_wrong_answer), context.getString(R.string.msg_xp_earned, 0L, 10L),
            ContextCompat.getColor(context, R.color.red)), answer(lessons, "f1", "move"))
    }

    @Test
    fun textImageLessonShowsItsText() {
        assertEquals("A sprite is a character that moves on the stage.", firstPageText(openChapter("chap-3"), R.id.tvText))
    }

    @Test
    fun jumbleLessonShowsItsStatementAndChoices() {
        val lessons = openChapter("chap-4")
        assertEquals("Match each block to what it does", firstPageText(lessons, R.id.tvQuestionStatement))
        assertEquals("move", firstPageText(lessons, R.id.tvOption))
    }

    @Test
    fun finishedChapterOpensItsEndScreen() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val lessons = openChapter("chap-3")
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
