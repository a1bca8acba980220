package com.fendavo.ui

import com.fendavo.R
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import android.widget.TextView
import org.robolectric.shadows.ShadowMediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A quiz challenge shows its questions page by page: the MCQ question first, the true/false one on the next page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QuizPlaygroundTest : SignedInFlow() {
    @Test
    fun questionsArePagedByTheirType() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup()
        val quiz = Robolectric.buildActivity(QuizPlaygroundActivity::class.java,
            QuizPlaygroundActivity.createIntent(context, "tel-1")).setup().get()
        fun statement(page: String) = quiz.supportFragmentManager.findFragmentByTag(page)?.view
            ?.findViewById<TextView>(R.id.tvQuestionStatement)?.text?.toString()?.takeIf { it.isNotEmpty() }
        assertEquals("Q. How many times does repeat 3 run?", await("the first question") { statement("f0") })
        assertTrue(quiz.supportFragmentManager.findFragmentByTag("f1") is app.quiz4.BooleanQuizFragment)
        assertEquals("Is 'say' a loop?", await("the second question") { statement("f1") })
    }
}
