/*
 * Checks the share-rank sheet that the leaderboard shows by itself for a signed-in user. It signs
 * in and sets up MainActivity, then builds the leaderboard screen from its own newIntent. It waits
 * for the sheet to appear under its fragment tag, then compares the rank, the rank details and the
 * user's name. Finally it taps the share icon and runs the sheet's pending child transactions, so
 * the share-loading dialog can be looked up at once.
 */
package com.fendavo.ui

import app.midevel.ShareRankBottomSheet
import app.share.ShareLoadingDialogFragment
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.quizchallenge.leaderboard.QuizLeaderboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The leaderboard offers the share-rank sheet once the user reaches a rank checkpoint: it shows the user's rank and
 * name, and its share icon opens the share-loading dialog for the rank. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShareRankTest : SignedInFlow() {
    @Test
    fun theTopRankOpensTheShareRankSheet() {
        // MainActivity is built and set up from the sign-in intent but not kept; the test goes on
        // from the leaderboard.
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup()
        val leaderboard = Robolectric.buildActivity(QuizLeaderboardActivity::class.java, QuizLeaderboardActivity.newIntent(context)).setup().get()
        // The leaderboard adds the sheet on its own after its data loads, so the sheet is polled
        // by tag.
        val sheet = await("the share-rank sheet") {
            leaderboard.supportFragmentManager.findFragmentByTag("ShareRankBottomSheet") as ShareRankBottomSheet? }
        assertEquals("1", leaderboard.binding.userRank.rankText.text.toString())
        assertEquals("Current rank details rank one", sheet.nonNullBinding.rankDetailsText.text.toString())
        assertEquals("Asha Rao", sheet.nonNullBinding.mideVelLeaderboardBanner.userNameText.text.toString())
        sheet.nonNullBinding.shareLayout.ivShare.performClick()
        // Running the child manager's pending transactions now lets the next line find the dialog
        // without idling the looper.
        sheet.childFragmentManager.executePendingTransactions()
        assertTrue(sheet.childFragmentManager.findFragmentByTag("ShareLoadingDialogFragment") is ShareLoadingDialogFragment)
    }
}
