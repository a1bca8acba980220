/*
 * Robolectric tests, one per screen, each signing in with its own phone number through the
 * inherited signIn, then building the screen's activity from an explicit intent or the screen's
 * own intent factory and driving it through setup. Most tests first set up MainActivity with the
 * intent signIn returns, so the screen opens after the main screen. The two app list tests only
 * sign in. Checks that depend on loaded content poll with await on a block that yields null until
 * the view or fragment is filled, then assert on its text, visibility or fragment tag.
 */
package com.fendavo.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import app.base.BaseViewHolder
import app.ui.binding.ItemUserAppAndCourseBinding
import com.fendavo.ui.allcourse.AllCourseActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.plainhtml.PlainHTMLActivity
import com.fendavo.ui.publicuserapps.PublicUserAppActivity
import com.fendavo.ui.selvovia.SelvoViaActivity
import com.fendavo.ui.subscriptiontrialend.SubscriptionTrialEndFragment
import com.fendavo.ui.subscriptiontrialend.SubscriptionTrialStatusActivity
import com.fendavo.ui.userpublishedapps.UserAppsPublishedActivity
import kotlinx.android.synthetic.main.activity_all_courses.tabLayout
import kotlinx.android.synthetic.main.activity_public_user_app.rvAllApps
import kotlinx.android.synthetic.main.activity_public_user_app.tvDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ui.coursesection.CourseSectionFragment

/** Screens that nothing in the app opens (they have manifest entries), each started by its intent. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StandaloneScreensTest : SignedInFlow() {
    @Test
    fun inviteAndEarnShowsTheReferralRules() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000071")).setup()
        val screen = Robolectric.buildActivity(SelvoViaActivity::class.java, Intent(context, SelvoViaActivity::class.java)).setup().get()
        // ifEmpty turns the still-empty words text into null, so await keeps polling until the
        // rules are bound; the expected value is three numbered lines joined by newlines.
        val rules = await("the referral rules") { screen.binding.wordsText.text.toString().ifEmpty { null } }
        assertEquals("1. Share your link\n2. Your friend signs up\n3. You both get 20 coins", rules)
        // With no referrals the referral line ends in None.
        assertEquals("Referral numbers None", screen.binding.referralsText.text.toString())
        assertEquals(View.VISIBLE, screen.binding.contentScrollView.visibility)
    }

    @Test
    fun offlineInviteAndEarnsShareWaitsForTheReferralLink() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000075")).setup()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Empty network capabilities lack the internet capability, so the active network looks
        // offline; this is set before the screen is built, so the screen starts offline too.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val screen = Robolectric.buildActivity(SelvoViaActivity::class.java, Intent(context, SelvoViaActivity::class.java)).setup().get()
        screen.binding.shareIcon.performClick()
        // Offline, the share tap adds no loading dialog under that tag and leaves the screen open
        // rather than finishing it.
        assertNull(screen.supportFragmentManager.findFragmentByTag("ShareLoadingDialogFragment"))
        assertFalse(screen.isFinishing)
    }

    @Test
    fun eventPageRegistersTheUser() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000072")).setup()
        // The register intent carries the event's HTML and its id, here event-1.
        val screen = Robolectric.buildActivity(PlainHTMLActivity::class.java,
            PlainHTMLActivity.createRegisterIntent(context, "<p>Meet a game designer</p>", "event-1")).setup().get()
        val webView = screen.binding.webView
        // The shadow records the last loadDataWithBaseURL call, so this checks the HTML reached
        // the web view unchanged.
        assertEquals("<p>Meet a game designer</p>", shadowOf(webView).lastLoadDataWithBaseURL.data)
        // Robolectric renders no page: the web view's client is told the page finished, as a device would.
        shadowOf(webView).webViewClient.onPageFinished(webView, "about:blank")
        // After the page-finished callback above, the register button is visible.
        assertEquals(View.VISIBLE, screen.binding.btnRegister.visibility)
        screen.binding.btnRegister.performClick()
        // The registration result is polled: takeIf yields null until the button text becomes
        // Registered.
        assertEquals("Registered", await("the registration") {
            screen.binding.btnRegister.text.toString().takeIf { it == "Registered" }
        })
    }

    @Test
    fun trialStatusShowsTheTrialEndedPaywall() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000073")).setup()
        // The two extras mark the trial as ended and name the commodity, and the test expects the
        // paywall fragment under the LanraFenFragment tag.
        val screen = Robolectric.buildActivity(SubscriptionTrialStatusActivity::class.java,
            Intent(context, SubscriptionTrialStatusActivity::class.java)
                .putExtra("EXTRA_IS_TRIAL_ENDED", true).putExtra("EXTRA_COMMODITY_ID", "commodity-1")).setup().get()
        val paywall = await("the paywall") {
            // as? gives null while no fragment with that tag exists or it is of another type, so
            // await keeps polling.
            screen.supportFragmentManager.findFragmentByTag("LanraFenFragment") as? SubscriptionTrialEndFragment
        }
        assertEquals("Free trial end", paywall.getBinding().titleText.text.toString())
    }

    @Test
    fun allCoursesShowsOneTabPerCourseSection() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000074")).setup()
        val screen = Robolectric.buildActivity(AllCourseActivity::class.java, AllCourseActivity.createIntent(context, "BLOCKLY")).setup().get()
        val tabs = screen.tabLayout
        // Waits for the first tab so that the tab count below is read only once the sections are
        // in.
        await("the course sections") { tabs.getTabAt(0) }
        // Reads every tab's label: exactly one, Games, for the BLOCKLY course list.
        assertEquals(listOf("Games"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val section = await("the Games section's courses") {
            // The section fragment is taken only once its adapter has items; an empty adapter
            // yields null and the wait goes on.
            screen.supportFragmentManager.fragments.filterIsInstance<CourseSectionFragment>().firstOrNull()
                ?.takeIf { it.allCourseAdapter.itemCount > 0 }
        }
        assertEquals(1, section.allCourseAdapter.itemCount)
    }

    @Test
    fun publishedAppsListsTheDevelopersOwnApps() {
        // Only signs in; no MainActivity is set up before this screen.
        signIn("9000000002")
        val screen = Robolectric.buildActivity(UserAppsPublishedActivity::class.java, UserAppsPublishedActivity.createMyAppsIntent(context)).setup().get()
        // The nullable cast lets a missing row at position 0 stay null, so await retries until the
        // list is bound.
        val row = await("the developer's apps") { screen.binding.rvAllApps.findViewHolderForAdapterPosition(0) as BaseViewHolder? }
        assertEquals("Space Run", (row.binding as ItemUserAppAndCourseBinding).tvTitle.text.toString())
        assertEquals("Your apps", screen.binding.tvAllApps.text.toString())
    }

    @Test
    fun publicUserAppsListsTheDevelopersApps() {
        signIn("9000000001")
        // The intent names the developer by id and display name; the third argument is null.
        val screen = Robolectric.buildActivity(PublicUserAppActivity::class.java,
            PublicUserAppActivity.createIntent(context, "64a000000000000000000002", "Ravi Kumar", null)).setup().get()
        val row = await("the developer's apps") { screen.rvAllApps.findViewHolderForAdapterPosition(0) as BaseViewHolder? }
        assertEquals("Space Run", (row.binding as ItemUserAppAndCourseBinding).tvTitle.text.toString())
        // The detail line joins a fixed prefix with the name passed in the intent.
        assertEquals("Viewing other app Ravi Kumar", screen.tvDetail.text.toString())
    }
}
