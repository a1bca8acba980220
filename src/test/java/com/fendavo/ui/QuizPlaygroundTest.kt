/*
 * Each test first builds the main activity from the intent signIn returns. It then reaches a quiz
 * screen either through that screen's intent factory or through the deep-link activity. Every next
 * screen is picked up from the Robolectric shadow's record of started activities and built by
 * hand. Pages are found by their ViewPager2 tags f0 and f1. The two treasure hunt tests lay remote
 * config defaults over the app's own, one with event data and one with it empty.
 */
package com.fendavo.ui

import com.fendavo.R
import app.ui.binding.TelreNiaBinding
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.event.EventInfoActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import com.fendavo.ui.quizchallenge.home.QuizChallengeHomeActivity
import com.fendavo.ui.quizchallenge.leaderboard.QuizLeaderboardActivity
import com.fendavo.ui.quizchallenge.playground.QuizPlaygroundActivity
import com.fendavo.ui.quizchallenge.result.QuizResultActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.remoteconfig.defaults.RemoteConfigDefaults
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.shadows.ShadowMediaPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A quiz challenge shows its questions page by page: the MCQ question first, the true/false one on the next page;
 * tapping a choice moves on to the next question; a submitted quiz opens its result with the backend's score and, from there, the
 * leaderboard; a leaderboard rank opens that user's public profile; the quiz challenge home opens from its deep link with the quizpacks;
 * its treasure hunt opens the event info with its button. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QuizPlaygroundTest : SignedInFlow() {
    @Test
    fun questionsArePagedByTheirType() {
        // Gives every shadowed MediaPlayer an empty media info, because Robolectric's shadow
        // player rejects data sources it has no info for.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The main screen is set up first; the quiz screens are built only after it.
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup()
        val quiz = Robolectric.buildActivity(QuizPlaygroundActivity::class.java,
            QuizPlaygroundActivity.createIntent(context, "tel-1")).setup().get()
        // Reads a page's question statement. Empty text counts as not yet bound, so the wait
        // continues.
        fun statement(page: String) = quiz.supportFragmentManager.findFragmentByTag(page)?.view
            ?.findViewById<TextView>(R.id.tvQuestionStatement)?.text?.toString()?.takeIf { it.isNotEmpty() }
        assertEquals("Q. How many times does repeat 3 run?", await("the first question") { statement("f0") })
        // The second page is a separate fragment class for the true/false question.
        assertTrue(quiz.supportFragmentManager.findFragmentByTag("f1") is app.quiz4.BooleanQuizFragment)
        assertEquals("Is 'say' a loop?", await("the second question") { statement("f1") })
        // Tapping the first option's row is the choice that moves the pager on. Each !! fails at
        // once if the page's list has not been laid out.
        quiz.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rvOptions)!!
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Passes only once the pager's current item is 1, the second question.
        await("the next question") { quiz.binding.questionViewPager.currentItem.takeIf { it == 1 } }
    }

    @Test
    fun aSubmittedQuizShowsItsScore() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000002")).setup()
        // The link activity resolves the deep link and starts the quiz. Its started intent is then
        // built into a fresh quiz activity.
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://telrenia/tel-1")).setup().get()
        val quiz = Robolectric.buildActivity(QuizPlaygroundActivity::class.java,
            await("the quiz") { shadowOf(link).nextStartedActivity }).setup().get()
        fun page(tag: String) = quiz.supportFragmentManager.findFragmentByTag(tag)?.view
        // Waits for option 0's view holder, which exists only after the page's list has been laid
        // out.
        await("the choices") { page("f0")?.findViewById<RecyclerView>(R.id.rvOptions)?.findViewHolderForAdapterPosition(0) }
            .itemView.performClick()
        // Option two on the true/false page is tapped only once the pager is actually showing that
        // page.
        await("the true/false question") { page("f1")?.findViewById<TextView>(R.id.tvOptionTwo)
            ?.takeIf { quiz.binding.questionViewPager.currentItem == 1 } }.performClick()
        quiz.binding.btnNext.performClick()
        val result = Robolectric.buildActivity(QuizResultActivity::class.java,
            await("the result screen") { shadowOf(quiz).nextStartedActivity }).setup().get()
        // Both texts come from the backend's scoring of the submission: two answers, both right.
        assertEquals("2 of 2 right", result.binding.tvHighlight.text.toString())
        assertEquals("2", result.binding.tvCorrectCount.text.toString())
        result.binding.btnLeaderboard.performClick()
        // The leaderboard is the activity the result screen started from its button.
        val leaderboard = Robolectric.buildActivity(QuizLeaderboardActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()
        // Rank one's xp text fills in once the leaderboard has loaded; empty text keeps the wait
        // going.
        assertEquals("Total xp 20", await("the leaderboard") { leaderboard.binding.layoutRankOne.userXpCountText.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aLeaderboardRankOpensThatUsersPublicProfile() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup()
        val leaderboard = Robolectric.buildActivity(QuizLeaderboardActivity::class.java, QuizLeaderboardActivity.newIntent(context)).setup().get()
        // The first-ranked user's name is kept so it can be compared with the profile that opens.
        val name = await("the leaderboard") { leaderboard.binding.layoutRankOne.nameText.text.toString().takeIf { it.isNotEmpty() } }
        leaderboard.binding.layoutRankOne.rootLayout.performClick()
        val profile = Robolectric.buildActivity(PublicProfileActivity::class.java, shadowOf(leaderboard).nextStartedActivity).setup().get()
        // Pauses all Glide requests tied to the profile activity before its name is awaited.
        Glide.with(profile).pauseAllRequests()
        assertEquals(name, await("the public profile") { profile.binding.layoutProfileCommon.userNameText.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun theQuizChallengeHomeOpensFromItsDeepLink() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000003")).setup()
        // The all path of the telrenia link opens the quiz challenge home rather than a single
        // quiz.
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://telrenia/all")).setup().get()
        val home = Robolectric.buildActivity(QuizChallengeHomeActivity::class.java,
            await("the quiz challenge home") { shadowOf(link).nextStartedActivity }).setup().get()
        // Binds the first card's item view to its row binding and reads the quizpack title,
        // treating empty as not loaded.
        assertEquals("Logic pack", await("the quizpacks") { home.binding.rvTelreNia.findViewHolderForAdapterPosition(0)
            ?.let { TelreNiaBinding.bind(it.itemView).quizTitle.text.toString() }?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun theTreasureHuntOpensTheEventInfo() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000004")).setup()
        // The cast is unchecked because of the defaults map's declared type. In Map plus Map, the
        // right-hand entries win, so these keys override the app's defaults. That puts a treasure
        // hunt on this page whose CTA text is checked later.
        @Suppress("UNCHECKED_CAST")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.instance.defaults as Map<String, Any> +
            mapOf("treasure_hunt_pages" to "[\"TELRENIA\"]", "telrenia_treasure_hunt_image" to "",
                "telrenia_treasure_hunt_data" to "{\"image\":\"\",\"cta\":{\"action\":\"NONE\",\"text\":\"Find the hunt\"}}"))
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://telrenia/all")).setup().get()
        val home = Robolectric.buildActivity(QuizChallengeHomeActivity::class.java,
            await("the quiz challenge home") { shadowOf(link).nextStartedActivity }).setup().get()
        // The treasure hunt card sits at position 1, after the quizpack, and is recognised by its
        // title.
        await("the treasure hunt") { home.binding.rvTelreNia.findViewHolderForAdapterPosition(1)?.let { TelreNiaBinding.bind(it.itemView) }
            ?.takeIf { it.quizTitle.text.toString() == "Treasure Hunt" } }.telreNiaCard.performClick()
        val info = Robolectric.buildActivity(EventInfoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The CTA text is the one written into the remote config data above.
        assertEquals("Find the hunt", info.binding.ctaButton.text.toString())
    }

    @Test
    fun theTreasureHuntWithoutItsEventInfoStaysOnTheHome() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000004")).setup()
        // Same defaults as the previous test, except that the hunt's data is an empty string.
        @Suppress("UNCHECKED_CAST")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigDefaults.instance.defaults as Map<String, Any> +
            mapOf("treasure_hunt_pages" to "[\"TELRENIA\"]", "telrenia_treasure_hunt_image" to "", "telrenia_treasure_hunt_data" to ""))
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://telrenia/all")).setup().get()
        val home = Robolectric.buildActivity(QuizChallengeHomeActivity::class.java,
            await("the quiz challenge home") { shadowOf(link).nextStartedActivity }).setup().get()
        await("the treasure hunt") { home.binding.rvTelreNia.findViewHolderForAdapterPosition(1)?.let { TelreNiaBinding.bind(it.itemView) }
            ?.takeIf { it.quizTitle.text.toString() == "Treasure Hunt" } }.telreNiaCard.performClick()
        // The tap starts no screen, and the home is left open.
        assertNull(shadowOf(home).nextStartedActivity)
        assertFalse(home.isFinishing)
    }
}
