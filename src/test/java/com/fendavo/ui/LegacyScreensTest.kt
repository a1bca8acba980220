/*
 * Each test signs in with the inherited signIn, builds one activity straight from that activity's
 * createIntent, and checks text on it. The curriculum test polls because its tabs arrive after
 * setup. The badge test reads its views right after setup, with the reward message formatted from
 * the same 2 that is passed to Badge.
 */
package com.fendavo.ui

import android.widget.TextView
import com.fendavo.R
import com.fendavo.data.remote.response.common.Badge
import com.fendavo.ui.curriculum.CurriculumActivity
import com.fendavo.ui.stars.viewbadge.BadgeActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Screens that nothing in the app opens (each has its manifest entry), started by their intents. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LegacyScreensTest : SignedInFlow() {
    @Test
    fun curriculumShowsATabPerProgrammingSection() {
        signIn("9000000001")
        val screen = Robolectric.buildActivity(CurriculumActivity::class.java, CurriculumActivity.createIntent(context)).setup().get()
        val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)!!
        // Polls until exactly two tabs exist, so the next line can read tabs 0 and 1 by index
        // without a null.
        await("the programming sections") { tabs.tabCount.takeIf { it == 2 } }
        assertEquals(listOf("Block coding", "JavaScript"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun badgeScreenGreetsTheSignedInUser() {
        signIn("9000000001")
        val badge = Badge("badge-2", 2, "http://127.0.0.1/img/badge-2.png", 20)
        val screen = Robolectric.buildActivity(BadgeActivity::class.java, BadgeActivity.createIntent(context, badge)).setup().get()
        assertEquals("Hey Asha Rao", screen.findViewById<TextView>(R.id.tvUserName)!!.text.toString())
        assertEquals(screen.getString(R.string.msg_current_badge, 2), screen.findViewById<TextView>(R.id.tvRewardMsg)!!.text.toString())
    }
}
