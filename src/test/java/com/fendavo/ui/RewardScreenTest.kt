/*
 * Drives the reward screen end to end with the helpers of SignedInFlow: it signs in, builds
 * MainActivity from the intent that sign-in started, and fires the reward event on the shared view
 * model. It then captures the intent MainActivity starts and builds RewardActivity from it. It
 * waits until the backend's answer fills the home fragment's pathway list, then checks the coins
 * text and the row count.
 */
package com.fendavo.ui

import com.fendavo.R
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.reward.RewardActivity
import app.reward.home.RewardHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user's reward event in MainActivity opens the reward screen, which shows the user's coins and pathways from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RewardScreenTest : SignedInFlow() {
    @Test
    fun rewardEventOpensTheRewardScreenWithTheUsersRewards() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        // The event is set directly on the view model rather than through a tap; the test expects
        // MainActivity's reaction to it to start the reward screen.
        main.sharedMainViewModel.openRewardEvent.value = true
        // nextStartedActivity stays null until the start happens, so await keeps idling the looper
        // and polling.
        val intent = await("the reward screen") { shadowOf(main).nextStartedActivity }
        assertEquals(RewardActivity::class.java.name, intent.component?.className)

        // Robolectric does not launch a started activity by itself, so the reward screen is built
        // from the captured intent, which keeps its extras.
        val reward = Robolectric.buildActivity(RewardActivity::class.java, intent).setup().get()
        val home = reward.supportFragmentManager.findFragmentById(R.id.fragment_container) as RewardHomeFragment
        // takeIf yields null while the list is empty, so the wait ends only once the backend's
        // pathways are bound.
        val binding = await("the rewards") { home.getBinding().takeIf { it.rewardPathwayList.adapter!!.itemCount > 0 } }
        // The regex allows digits and commas, so "Coins count 1,250" passes; the text itself is
        // the failure message.
        assertTrue(binding.coinsCountText.text.toString(), binding.coinsCountText.text.matches(Regex("Coins count [0-9,]+")))
        assertEquals(2, binding.rewardPathwayList.adapter!!.itemCount)
    }
}
