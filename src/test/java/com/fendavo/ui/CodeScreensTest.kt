package com.fendavo.ui

import android.webkit.WebView
import android.widget.TextView
import app.helper.NativeActionListener
import com.fendavo.R
import com.fendavo.ui.lesson.LessonActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** A chapter's code lesson opens in the lesson player: its goal shows first, and the page's DONE action,
 * handed over through the native bridge, saves the lesson with the backend and shows the points earned. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CodeScreensTest : SignedInFlow() {
    @Test
    fun codeLessonShowsItsGoalAndSavesItsCode() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        signIn("9000003301") // chapters 1-4 done: chap-5 ("Code") is the learner's current chapter
        val lessons = Robolectric.buildActivity(LessonActivity::class.java, chapterLessons("Code")).setup().get()
        val page = await("the code lesson") { lessons.supportFragmentManager.findFragmentByTag("f0")?.takeIf { it.isResumed } }
        val goal = await("the goal dialog") { page.childFragmentManager.findFragmentByTag("ShowSelviNoFragment")?.view }
        assertEquals("Make the sprite walk 10 steps", goal.findViewById<TextView>(R.id.tvText)!!.text.toString())

        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        val bridge = shadowOf(webView).getJavascriptInterface("Native") as NativeActionListener
        bridge.transfer("""{"type":"DONE","data":"move(10)","addon":"10"}""")
        assertEquals(context.getString(R.string.msg_xp_earned, 10L, 10L), await("the points earned") {
            page.requireView().findViewById<TextView>(R.id.tvRewardPoints)!!.text.toString().takeIf { it.isNotEmpty() }
        })
    }
}
