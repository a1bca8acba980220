package com.fendavo.ui

import android.widget.TextView
import com.fendavo.R
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in learner's chapter deep link opens the lesson player on the chapter's lessons, one tab each. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LessonFlowTest : SignedInFlow() {
    @Test
    fun chapterLinkOpensItsLessons() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000002")).setup()
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://subject/subj-1/topic/topic-1/chapter/chap-2")).setup().get()
        val intent = await("the lesson screen") { shadowOf(link).nextStartedActivity }
        assertEquals(LessonActivity::class.java.name, intent.component?.className)
        val lessons = Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
        assertEquals(2, await("the lesson tabs") { lessons.binding.tabLayout.tabCount.takeIf { it > 0 } })
        assertEquals("Which block runs its blocks again?", await("the first lesson") {
            lessons.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<TextView>(R.id.tvQuestionStatement)
                ?.text?.toString()?.takeIf { it.isNotEmpty() }
        })
    }
}
