/*
 * Drives the profile, certificate, badge, frame, public profile and edit profile screens under
 * Robolectric on SDK 35, each after signing in as a backend test user. Most tests either open the
 * Profile tab through profile() and click one of its cards, or start a screen from a cjr link
 * through DeeplinkActivity; either way the started intent is built into the target activity. Glide
 * requests are paused on each screen that would fetch images, except in the badge layout test,
 * which lets the badge image load. Asynchronous data is waited for with await, whose blocks yield
 * null until the expected state is there.
 */
package com.fendavo.ui

import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseFragment
import app.ui.binding.CertificateBinding
import app.profile3.ProfileFragment
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.data.remote.response.Certificate
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.badge.all.AllBadgeActivity
import com.fendavo.ui.badge.view.ViewBadgeActivity
import com.fendavo.ui.certificate.allcertificate.AllCertificateActivity
import com.fendavo.ui.certificate.viewcertificate.CertificateActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.profile.create.CreateProfileActivity
import com.fendavo.ui.profile.frame.all.AllFramesActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ProfileScreensTest : SignedInFlow() {

    /** Signs in as the user with certificates and a badge, and opens the Profile tab. */
    private fun profile(): ProfileFragment {
        // MainActivity is built from the intent that signIn returns, so the user is already signed
        // in when the tabs load.
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000002")).setup().get()
        Glide.with(main).pauseAllRequests() // no test reaches an image host
        // Setting selectedItemId switches fragment_container to the Profile tab, as a tap on the
        // bottom bar would.
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        // Finding the fragment is not enough: the block waits until the certificate count reads 2,
        // so the profile's data is bound before any card is clicked.
        return await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)
                ?.takeIf { it.getBindingOrNull()?.profileCommon?.certificateCountText?.text?.toString() == "2" }
        }
    }

    @Test
    fun certificateCardOpensTheUsersCertificates() {
        val profile = profile()
        profile.getBinding().profileCommon.certificateCountCard.performClick()
        // The card click starts its screen synchronously, so the intent is read without waiting.
        // component!! fails the test if the intent has no explicit component.
        val intent = shadowOf(profile.requireActivity()).nextStartedActivity
        assertEquals(AllCertificateActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AllCertificateActivity::class.java, intent).setup().get()
        // The list is awaited on the view model. Both subjects must arrive in this order, and a
        // non-empty list hides the empty-state text.
        val certificates = await("the certificates") { screen.viewModel.mCertificatesLiveData.value }
        assertEquals(listOf("Build your first app", "Code sprint"), certificates.map { it.subject })
        assertEquals(View.GONE, screen.binding.tvNoCertificateFound.visibility)
        // The pager's pages (course, competition) list the certificates; tapping the course one opens it.
        val rows = listOf(0, 1).map { page -> await("certificate page $page") {
            ((screen.supportFragmentManager.findFragmentByTag("f$page") as? BaseFragment<*, *>)?.getBindingOrNull() as? CertificateBinding)
                ?.certificateList?.findViewHolderForAdapterPosition(0)?.itemView } }
        // rows holds the first row of each pager page, found under the f0 and f1 tags that
        // ViewPager2's fragment adapter gives its pages. Page 0 shows the first subject and page 1
        // the second.
        assertEquals(listOf("Build your first app", "Code sprint"), rows.map { it.findViewById<TextView>(R.id.tvCertificateName)!!.text.toString() })
        rows[0].performClick()
        // The viewer is only created at this point, so Glide can be paused on it before start and
        // resume trigger any image load.
        val viewer = Robolectric.buildActivity(CertificateActivity::class.java, await("the certificate screen") { shadowOf(screen).nextStartedActivity }).create()
        Glide.with(viewer.get()).pauseAllRequests()
        val shown = viewer.start().resume().get()
        // certificateResult wraps its payload as data, cast here to Certificate. The id confirms
        // that the tapped row's certificate loaded, and the layout is visible once it has.
        assertEquals("certificate-1", (shown.viewModel.certificateResult.value!!.data as Certificate).id)
        assertEquals(View.VISIBLE, shown.binding.constraintLayout.visibility)
    }

    @Test
    fun aUserWithoutCertificatesSeesTheEmptyListWhoseButtonOpensTheCourses() {
        // Signs in as another test user, whose certificate list comes back empty.
        signIn("9000001067")
        // The screen is opened through its own createIntent, not from the profile card.
        val screen = Robolectric.buildActivity(AllCertificateActivity::class.java, AllCertificateActivity.createIntent(context)).setup().get()
        assertEquals(emptyList<Any>(), await("the certificates") { screen.viewModel.mCertificatesLiveData.value })
        assertEquals(View.VISIBLE, screen.binding.tvNoCertificateFound.visibility)
        assertEquals(View.GONE, screen.binding.viewPager.visibility)
        // The empty state's button both starts AllAppsGamesActivity and finishes this screen; both
        // are checked synchronously after the click.
        screen.binding.btnContinueLearning.performClick()
        assertEquals(AllAppsGamesActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun earnedBadgeOpensTheBadgeScreen() {
        val profile = profile()
        // The badge card's started intent is used as it is to build AllBadgeActivity.
        profile.getBinding().profileCommon.badgeCountCard.performClick()
        val allBadges = Robolectric.buildActivity(AllBadgeActivity::class.java,
            shadowOf(profile.requireActivity()).nextStartedActivity).setup().get()
        // Position 0 holds the earned badge. The click goes to its clBadge child, not to the row
        // view itself.
        val badge = await("the earned badge") { allBadges.binding.badgeList.findViewHolderForAdapterPosition(0) }
        badge.itemView.findViewById<View>(R.id.clBadge)!!.performClick()
        val intent = await("the badge screen") { shadowOf(allBadges).nextStartedActivity }
        val screen = Robolectric.buildActivity(ViewBadgeActivity::class.java, intent).setup().get()
        // The expected title is msg_current_badge formatted with 1, so the check follows the
        // resource's wording and needs the backend to report badge level 1.
        assertEquals(allBadges.getString(R.string.msg_current_badge, 1), screen.binding.tvBadgeTitle!!.text.toString())
    }

    /** In a 360x720 dp window, with Glide loading the backend's badge image, the earned badge, its level and XP and the
     * star buttons lie in the window, and the badge's row keeps a row's height. */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    fun badgeLinkOpensTheUsersBadges() {
        signIn("9000000002")
        // The badge link starts AllBadgeActivity during the link activity's setup, so its intent
        // is read without waiting.
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://badge")).setup().get()
        val allBadges = Robolectric.buildActivity(AllBadgeActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        val row = await("the earned badge") { allBadges.binding.badgeList.findViewHolderForAdapterPosition(0)?.itemView }
        // Waits until Glide has set a drawable and no layout is pending, so the bounds read
        // afterwards are final.
        val badge = await("the badge image") { row.findViewById<ImageView>(R.id.ivBadgeImage)!!.takeIf { it.drawable != null && !it.isLayoutRequested } }
        val texts = listOf(R.id.tvBadgeName, R.id.tvRewardDetails).map { row.findViewById<TextView>(it)!! }
        assertEquals(listOf("Badge level 1", "Total xp 10"), texts.map { it.text.toString() })
        // The content view's bounds serve as the window. Each checked view must have a positive
        // size and lie fully inside it.
        val window = allBadges.findViewById<View>(android.R.id.content)!!.bounds()
        (listOf(badge) + texts + listOf(R.id.btnHowToEarnStars, R.id.btnViewStarDistribution).map { allBadges.findViewById<View>(it)!! }).forEach {
            assertTrue("$it ${it.bounds()}", it.width > 0 && it.height > 0 && window.contains(it.bounds()))
        }
        // 300 dp in pixels: at xhdpi the density is 2, so the row must stay under 600 px.
        assertTrue("${row.height}", row.height < 300 * allBadges.resources.displayMetrics.density)
    }

    @Test
    fun framesLinkListsTheFrames() {
        signIn("9000000002")
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://profileframe/all")).setup().get()
        val screen = Robolectric.buildActivity(AllFramesActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        Glide.with(screen).pauseAllRequests()
        // Positions 0 and 1 are each waited for, since the list binds its rows only after its data
        // arrives.
        val rows = listOf(0, 1).map { i -> await("frame $i") { screen.binding.rvAllFrames.findViewHolderForAdapterPosition(i)?.itemView } }
        assertEquals(listOf("Explorer", "Champion"), rows.map { it.findViewById<TextView>(R.id.tvProfileFrameTitle)!!.text.toString() })
        // The first frame's clLocked is INVISIBLE, so it is hidden but still takes its space,
        // while the second frame's is VISIBLE.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.clLocked)!!.visibility })
    }

    @Test
    fun profileLinkOpensThePublicProfile() {
        signIn("9000000002")
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://profile/64a000000000000000000001")).setup().get()
        val screen = Robolectric.buildActivity(PublicProfileActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        Glide.with(screen).pauseAllRequests()
        // The name view starts empty, so the block yields null until the public profile has been
        // bound.
        val name = await("the public profile") { screen.binding.layoutProfileCommon.userNameText.takeIf { it.text.isNotEmpty() } }
        assertEquals("Asha Rao", name.text.toString())
    }

    @Test
    fun editProfileShowsTheUserAndSavesTheChange() {
        val profile = profile()
        profile.getBinding().editProfileText.performClick()
        val intent = shadowOf(profile.requireActivity()).nextStartedActivity
        assertEquals(CreateProfileActivity::class.java.name, intent.component!!.className)
        // The SIM country is set before the screen is built, so it already holds when the screen
        // is created.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimCountryIso("in")
        val screen = Robolectric.buildActivity(CreateProfileActivity::class.java, intent).setup().get()
        // The form is filled from the loaded profile, so the name field is waited on until it is
        // non-empty.
        val name = await("the user's profile") { screen.binding.nameInput.takeIf { it.text.toString().isNotEmpty() } }
        assertEquals("Ravi Kumar", name.text.toString())
        assertEquals("Delhi", screen.binding.cityInput.text.toString())
        name.setText("Ravi Kumar Singh")
        screen.binding.startLearningButton.performClick()
        // Saving finishes the screen. The Profile tab, still alive in MainActivity, is then waited
        // on until it shows the new name.
        await("the save") { screen.takeIf { it.isFinishing } }
        await("the profile to show the saved name") {
            profile.getBinding().profileCommon.userNameText.text.takeIf { it.toString() == "Ravi Kumar Singh" }
        }
    }
}
