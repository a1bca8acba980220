/*
 * Checks geometry rather than content. Three private helpers walk view trees: all flattens a view
 * and its descendants, isWithin tests ancestry and showsSomething decides whether a view displays
 * text or an image. Each test builds a screen and idles the main looper or awaits its data before
 * comparing the views' bounds. assertApartAndTappable combines the helpers: shown views with app
 * ids must not overlap unless one contains the other, and clickable ones must be at least 48dp
 * tall and show something.
 */
package com.fendavo.ui

import android.content.Intent
import android.net.Uri
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.profile3.ProfileFragment
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.settings.SettingsActivity
import com.fendavo.ui.store.AppStoreActivity
import com.fendavo.ui.store.AppStoreFragment
import deeplink.resolveIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The layouts place their views one below another: the settings screen's rows can be seen and
 * tapped and say what they are, its update banner waits for a known update, the login screen's views
 * do not lie on each other, the main screen's tab lies between the top and the bottom navigation, and the
 * app store's sections show with no empty connectivity view over them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LayoutPlacementTest : SignedInFlow() {
    /**
     * Pre-order walk: a group with two leaf children gives [group, child0, child1].
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    /**
     * Climbs from the immediate parent upward, so a view is never within itself, and stops where
     * the parent is no longer a View.
     */
    private fun View.isWithin(v: View) = generateSequence(parent as? View) { it.parent as? View }.any { it === v }
    /**
     * The TextView case comes first, so a Button counts by its text. A ViewGroup shows something
     * only if a shown child does, checked recursively; any other view counts as showing nothing.
     */
    private fun View.showsSomething(): Boolean = when (this) {
        is TextView -> text.isNotBlank()
        is ImageView -> drawable != null
        is ViewGroup -> (0 until childCount).any { getChildAt(it).isShown && getChildAt(it).showsSomething() }
        else -> false
    }

    /**
     * The rows must be tall enough and labelled, must lie one below another, and the update banner
     * must stay hidden.
     */
    @Test
    fun settingsRowsLieOneBelowAnotherEachWithAWordAndNoUpdateBanner() {
        signIn("9000000001")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)).setup().get()
        // Idling runs the posted work, so visibility and layout settle before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        val b = settings.binding
        // With no known update, the banner stays GONE.
        assertEquals(View.GONE, b.clAppUpdate.visibility)
        // Hidden rows are dropped, and at least five of the six must be shown.
        val rows = listOf(b.clAppLanguage, b.clAppSetting, b.clAudioAssistance, b.clPrivacy, b.clRateApp, b.clVideoLanguage).filter { it.isShown }
        assertTrue(rows.size >= 5)
        // 48dp in pixels: at density 2.0 that is 96.
        val min = 48 * settings.resources.displayMetrics.density
        rows.forEach { row ->
            assertTrue("${row.height}", row.height >= min)
            // Only direct children are searched for a TextView with non-blank text.
            assertTrue((0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text?.isNotBlank() == true })
        }
        // zipWithNext pairs rows in list order, so that order is the expected top-to-bottom order.
        rows.zipWithNext().forEach { (above, below) -> assertTrue(above.bounds().bottom <= below.bounds().top) }
    }

    @Test
    fun loginScreensViewsDoNotOverlap() {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(context, LoginActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the layout's root, and only its direct children are
        // compared.
        val root = login.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val shown = (0 until root.childCount).map { root.getChildAt(it) }.filter { it.isShown && it.width > 0 && it.height > 0 }
        assertTrue(shown.size >= 3)
        // The inner loop starts at i + 1, so each pair is checked once.
        for (i in shown.indices) for (j in i + 1 until shown.size)
            assertTrue("${shown[i]} on ${shown[j]}", !Rect.intersects(shown[i].bounds(), shown[j].bounds()))
    }

    /**
     * The qualifiers fix the screen at 360x720dp, so the positions are the same on every run.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun mainScreensProfileTabLiesAboveTheBottomNavigationItsViewsApartAndTappable() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000001")).setup().get()
        Glide.with(main).pauseAllRequests()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        // The tab must be shown and its user name filled before any bounds are measured.
        await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)
                ?.takeIf { !it.isHidden }?.getBindingOrNull()?.profileCommon?.userNameText?.takeIf { it.text.isNotEmpty() }
        }
        val b = main.binding
        val content = main.findViewById<View>(android.R.id.content)!!.bounds()
        // The bottom navigation sits on the content's bottom edge.
        assertEquals(content.bottom, b.bottomNavigation.bounds().bottom)
        // The fragment container spans from the content's top down to the bottom navigation's top,
        // so neither covers the other.
        assertEquals(content.top to b.bottomNavigation.bounds().top, b.fragmentContainer.bounds().let { it.top to it.bottom })
        assertApartAndTappable(b.fragmentContainer)
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp")
    fun appStoresSectionsShowWithNoConnectivityViewOverThem() {
        signIn("9000000002")
        val store = Robolectric.buildActivity(AppStoreActivity::class.java,
            resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://store"))).intent).setup().get()
        Glide.with(store).pauseAllRequests()
        val page = (store.supportFragmentManager.findFragmentByTag("AppStoreFragment") as AppStoreFragment)
        // Three tabs is the sign the store's sections have loaded.
        await("the store sections") { page.getBinding().tabLayout.takeIf { it.tabCount == 3 } }
        assertEquals(View.GONE, page.getBinding().noConnectivityContainer.visibility)
        // id ushr 24 == 0x7f keeps views whose ids carry the app's package byte; a view without an
        // id has id -1, whose top byte is 0xff, so it is left out.
        await("the sections laid out") { page.requireView().takeIf { v -> v.all().count { it.isShown && it.width > 0 && it.height > 0 && it.id ushr 24 == 0x7f } >= 5 } }
        assertApartAndTappable(page.requireView())
    }

    /** The shown views with ids under root lie apart; each tappable one is 48dp high and shows a word or image. */
    private fun assertApartAndTappable(root: View) {
        // The same filter as the store test: shown, laid out, and carrying an app id.
        val shown = root.all().filter { it.isShown && it.width > 0 && it.height > 0 && it.id ushr 24 == 0x7f }
        assertTrue(shown.size >= 5)
        // Each unordered pair is compared once.
        for (i in shown.indices) for (j in i + 1 until shown.size) {
            val (x, y) = shown[i] to shown[j]
            // Nested pairs are skipped, since a child lies inside its parent's bounds.
            if (!x.isWithin(y) && !y.isWithin(x)) assertTrue("$x on $y", !Rect.intersects(x.bounds(), y.bounds()))
        }
        val min = 48 * root.resources.displayMetrics.density
        // Only views with click listeners must meet the 48dp height and show text or an image.
        shown.filter { it.hasOnClickListeners() }.forEach { assertTrue("$it", it.height >= min && it.showsSomething()) }
    }
}
