/*
 * Exercises the reward and xp detail screens through the routes the app uses: the rewards tab's
 * coin card, deep links through the link activity, and buttons from one info screen to the next.
 * Each next screen is built from the intent the previous one started, read back from its
 * Robolectric shadow. Several tests change their surroundings first. One waits on the backend's
 * seeded state for an attendance record. Another swaps the network capabilities to go offline and
 * back, and a third ends the session on the server over plain HTTP before opening the xp screen.
 */
package com.fendavo.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.preference.PreferenceManager
import android.view.View
import com.fendavo.R
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.reward.RewardActivity
import com.fendavo.ui.reward.info.CoinInfoActivity
import com.fendavo.ui.reward.pathwaycoininfo.PathwayCoinInfoActivity
import com.fendavo.ui.reward.transactionhistory.CoinTransactionHistoryActivity
import com.fendavo.ui.xpinfo.XpInfoActivity
import com.fendavo.ui.xpdistribution.XpDistributionActivity
import com.fendavo.ui.lesson.LessonActivity
import com.fendavo.ui.login.LoginActivity
import com.fendavo.data.remote.response.Chapter
import com.fendavo.data.remote.response.MyCurrentStreak
import caldetix.StreakBottomSheet
import app.prefs.UserPreferences
import app.reward.home.RewardHomeFragment
import app.ui.binding.ConnectivityBinding
import app.ui.binding.ItemCoinTransactionHistoryBinding
import java.net.HttpURLConnection
import java.net.URL
import noconnectivity.NoConnectivityFragment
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** The reward detail screens, opened the way the app opens them, show what the backend replacement holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RewardDetailsTest : SignedInFlow() {
    @Test
    fun coinCardOpensTheTransactionHistoryWithTheReferralCoins() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        // The same event the rewards tab fires makes the main screen start the reward screen.
        main.sharedMainViewModel.openRewardEvent.value = true
        val reward = Robolectric.buildActivity(RewardActivity::class.java, await("the reward screen") { shadowOf(main).nextStartedActivity }).setup().get()
        val home = reward.supportFragmentManager.findFragmentById(R.id.fragment_container) as RewardHomeFragment
        // The coin card is tapped only after the pathway list has items.
        await("the rewards") { home.getBinding().takeIf { it.rewardPathwayList.adapter!!.itemCount > 0 } }.coinCard.performClick()
        val intent = shadowOf(reward).nextStartedActivity
        assertEquals(CoinTransactionHistoryActivity::class.java.name, intent.component?.className)

        val history = Robolectric.buildActivity(CoinTransactionHistoryActivity::class.java, intent).setup().get()
        // The wait ends on either outcome, items or the empty message, so the assertions below can
        // tell which one came.
        await("the transactions") { history.binding.takeIf { it.rvTransaction.adapter!!.itemCount > 0 || it.tvNoTransactionHistory.visibility == View.VISIBLE } }
        assertTrue(history.binding.rvTransaction.adapter!!.itemCount > 0)
        assertEquals(View.GONE, history.binding.tvNoTransactionHistory.visibility)
    }

    @Test
    fun aSingleCoinTransactionShowsItsMonth() {
        signIn("9000000002")
        // A signed-in screen marks the day's attendance, 5 coins: this learner's one transaction (no one joined by
        // their link).
        val intent = CoinTransactionHistoryActivity.createIntent(context)
        // This first screen is built only so the attendance is marked; it is not used afterwards.
        Robolectric.buildActivity(CoinTransactionHistoryActivity::class.java, intent).setup()
        await("the day's attendance") {
            // Reads this learner's attendance list from the backend's state; exactly one entry
            // means the mark has been stored.
            db().getAsJsonObject("state").getAsJsonObject("64a000000000000000000002").getAsJsonArray("attendance")?.takeIf { it.size() == 1 }
        }
        // A second screen opened after the mark loads the single transaction.
        val history = Robolectric.buildActivity(CoinTransactionHistoryActivity::class.java, intent).setup().get()
        val row = await("the transaction") {
            // The list is measured and laid out on every try, so the holder for row 0 can exist.
            history.binding.rvTransaction.run { measure(0, 0); layout(0, 0, 1080, 1920); findViewHolderForAdapterPosition(0) }
        }
        assertEquals(1, history.binding.rvTransaction.adapter!!.itemCount)
        // The single row shows its month header.
        assertEquals(View.VISIBLE, ItemCoinTransactionHistoryBinding.bind(row.itemView).monthAndYearText.visibility)
    }

    @Test
    fun streakLinkOpensThePathwayCoinInfoWithItsMilestones() {
        signIn("9000000012")
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://streak/coins")).setup().get()
        // Read without waiting: by the end of setup the link activity has already started the next
        // screen.
        val intent = shadowOf(link).nextStartedActivity
        assertEquals(PathwayCoinInfoActivity::class.java.name, intent.component?.className)

        val info = Robolectric.buildActivity(PathwayCoinInfoActivity::class.java, intent).setup().get()
        await("the pathway") { info.binding.rvCoinInfo.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals("Daily streak", info.binding.tvTitle.text.toString())
        assertEquals("Keep your streak to earn coins", info.binding.tvEarnedCoins.text.toString())
        // The pathway has two milestone rows.
        assertEquals(2, info.binding.rvCoinInfo.adapter!!.itemCount)
    }

    @Test
    fun pathwayCoinInfoOpensCoinInfoWithThePathwaysAndStreakRules() {
        signIn("9000000013")
        // The STREAK pathway is opened directly through the intent factory, without the deep link.
        val info = Robolectric.buildActivity(PathwayCoinInfoActivity::class.java,
            PathwayCoinInfoActivity.createIntent(context, "STREAK")).setup().get()
        info.binding.btnCoinInfo.performClick()
        val intent = shadowOf(info).nextStartedActivity
        assertEquals(CoinInfoActivity::class.java.name, intent.component?.className)

        val coins = Robolectric.buildActivity(CoinInfoActivity::class.java, intent).setup().get()
        await("the coin info") { coins.binding.rvRewardPathway.adapter!!.itemCount.takeIf { it > 0 } }
        assertEquals("Come back every day to earn coins", coins.binding.tvCoinBenefits.text.toString())
        assertEquals(2, coins.binding.rvRewardPathway.adapter!!.itemCount)
    }

    @Test
    fun coinInfosCompetitionPathwayOpensTheCompetitionsPage() {
        signIn("9000000014")
        val coins = Robolectric.buildActivity(CoinInfoActivity::class.java, CoinInfoActivity.createIntent(context)).setup().get()
        // Scrolls to row 1 on every try so that its holder gets laid out, then taps the
        // competition pathway.
        await("the competition pathway") { coins.binding.rvRewardPathway.also { it.scrollToPosition(1) }.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        val page = Robolectric.buildActivity(CompetitionPageActivity::class.java, shadowOf(coins).nextStartedActivity).setup().get()
        assertEquals("Blockly", await("the section tabs") { page.binding.tabs.getTabAt(0)?.text?.toString() })
    }

    @Test
    fun xpLinkOpensXpInfoWhoseBackButtonReturnsToTheMainScreen() {
        // No signIn call comes before this link.
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://xp/info")).setup().get()
        val intent = shadowOf(link).nextStartedActivity
        assertEquals(XpInfoActivity::class.java.name, intent.component?.className)

        val xp = Robolectric.buildActivity(XpInfoActivity::class.java, intent).setup().get()
        xp.binding.btnBack.performClick()
        assertTrue(xp.isFinishing)
        // The back button both finishes the screen and starts the main screen.
        assertEquals(MainActivity::class.java.name, shadowOf(xp).nextStartedActivity.component?.className)
    }

    @Test
    fun streakSheetKeepsTheChapterToResume() {
        signIn("9000000002")
        val lesson = Robolectric.buildActivity(LessonActivity::class.java, chapterLessons("First steps")).setup().get()
        // Built with null for its last two arguments, yet the chapter read below still comes out
        // as the lesson's.
        val sheet = StreakBottomSheet.newInstance(MyCurrentStreak(3, "3 day streak", null, null))
        sheet.show(lesson.supportFragmentManager, "streak")
        // The chapter field is private, so it is read by reflection once the sheet's view exists;
        // renaming the field breaks this line.
        val chapter = await("the sheet") { sheet.view }.let { StreakBottomSheet::class.java.getDeclaredField("chapter").apply { isAccessible = true }.get(sheet) as Chapter? }
        assertEquals("First steps", chapter?.title)
    }

    @Test
    fun xpAllLinkOpensTheXpDistributionWithTheBackendsStars() {
        signIn("9000000001")
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://xp/all")).setup().get()
        val intent = shadowOf(link).nextStartedActivity
        assertEquals(XpDistributionActivity::class.java.name, intent.component?.className)

        val xp = Robolectric.buildActivity(XpDistributionActivity::class.java, intent).setup().get()
        // The total comes from the backend's stars for this learner, and empty text keeps the wait
        // going.
        assertEquals("Total xp 120", await("the stars") { xp.binding.totalValue.text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(View.VISIBLE, xp.binding.nsv.visibility)
        assertEquals("Total xp 120", xp.binding.innerContent.innerBites.text.toString())
        // The memes share is zero, while bites holds the whole total.
        assertEquals("Total xp 0", xp.binding.innerContent.innerMemes.text.toString())
    }

    @Test
    fun offlineTheXpScreenShowsTheNoConnectionPageWhoseRetryReopensItOnceOnline() {
        signIn("9000000001")
        // Only the xp intent is taken from the link; the link activity is not used again.
        val intent = shadowOf(Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://xp/all")).setup().get()).nextStartedActivity
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current capabilities are kept so they can be restored later.
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        // Empty capabilities make the active network count as offline.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        val xp = Robolectric.buildActivity(XpDistributionActivity::class.java, intent).setup().get()
        val page = await("the no-connection page") {
            (xp.supportFragmentManager.findFragmentByTag("NoConnectivityFragment") as NoConnectivityFragment?)?.view?.let(ConnectivityBinding::bind)
        }
        page.btnRetry.performClick()
        // Still offline, retry only shows a toast: nothing is started and the screen stays open.
        assertEquals(context.getString(R.string.msg_no_connect_still), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(xp).nextStartedActivity)
        assertFalse(xp.isFinishing)

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        page.btnRetry.performClick()
        // Online again, retry starts a fresh xp screen and finishes this one.
        assertEquals(XpDistributionActivity::class.java.name, shadowOf(xp).nextStartedActivity.component?.className)
        assertTrue(xp.isFinishing)
    }

    @Test
    fun aSessionEndedElsewhereSendsTheXpScreenToLoginWithTheStoredUserCleared() {
        signIn("9000001060")
        val prefs = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context))
        // The session ends on the server (signed out on another device): the access token and its refresh token are spent.
        val logout = URL("${backend.baseUrl()}/vendor/v1/oauth/logout").openConnection() as HttpURLConnection
        logout.requestMethod = "POST"
        logout.setRequestProperty("Authorization", "Bearer ${prefs.accessToken}")
        // The server must accept the logout before the screen is opened.
        assertEquals(200, logout.responseCode)

        // The load from the updated intent now runs into the ended session.
        val xp = Robolectric.buildActivity(XpDistributionActivity::class.java, XpDistributionActivity.createUpdatedIntent(context)).setup().get()
        val login = await("the login screen") { shadowOf(xp).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(xp.isFinishing)
        assertEquals(context.getString(R.string.msg_login_again), ShadowToast.getTextOfLatestToast())
        // The stored access token is cleared as well.
        assertNull(prefs.accessToken)
        // The ended session is not shown as a lost connection.
        assertNull(xp.supportFragmentManager.findFragmentByTag("NoConnectivityFragment"))
    }
}
