package com.fendavo.ui

import android.content.Intent
import android.net.Uri
import app.base.BaseViewHolder
import app.profile3.ProfileFragment
import app.sections2.OtherAppsFragment
import app.ui.binding.ItemMyAppsBinding
import app.ui.binding.ItemPublishedAppsBinding
import app.ui.binding.ItemUserAppAndCourseBinding
import app.ui.binding.MyAppsAndCoursesItemBinding
import app.view.holder.AppViewHolder
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import com.fendavo.ui.store.AppStoreActivity
import com.fendavo.ui.store.AppStoreFragment
import com.fendavo.ui.userapps.UserAppsActivity
import com.fendavo.ui.viewapp.ViewAppActivity
import deeplink.resolveIntent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The user-made apps screens, opened the way the app opens them, show what the backend replacement serves. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppsScreensTest : SignedInFlow() {
    @Test
    fun storeDeepLinkOpensTheAppStoreWithItsSectionsAndApps() {
        signIn("9000000003")
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://store")))
        assertEquals(AppStoreActivity::class.java.name, link.intent?.component?.className)

        val store = Robolectric.buildActivity(AppStoreActivity::class.java, link.intent).setup().get()
        val page = store.supportFragmentManager.findFragmentByTag("AppStoreFragment") as AppStoreFragment
        val tabs = await("the store sections") { page.getBinding().tabLayout.takeIf { it.tabCount == 3 } }
        assertEquals(listOf("Trending", "New", "Latest"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val row = await("the first section's apps") {
            store.supportFragmentManager.fragments.filterIsInstance<OtherAppsFragment>().firstOrNull()
                ?.getBinding()?.rvOtherApps?.findViewHolderForAdapterPosition(1) as AppViewHolder?
        }
        assertEquals("Space Run", (row.binding as ItemPublishedAppsBinding).appName.text.toString())
    }

    @Test
    fun storeWebLinkOpensTheAppsDetails() {
        signIn("9000000004")
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.brightkids.example/store/app-1")))
        assertEquals(AppDetailsActivity::class.java.name, link.intent?.component?.className)

        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, link.intent).setup().get()
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it == "Space Run" } }
        assertEquals("Dodge the rocks", details.binding.tvAboutApp.text.toString())
        assertEquals("41", details.binding.viewCountTv.text.toString())
    }

    @Test
    fun theLandingSectionShowsTheUsersOwnAppsRow() {
        signIn("9000000002")
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://store")))
        val store = Robolectric.buildActivity(AppStoreActivity::class.java, link.intent).setup().get()
        val page = store.supportFragmentManager.findFragmentByTag("AppStoreFragment") as AppStoreFragment
        await("the store sections") { page.getBinding().tabLayout.takeIf { it.tabCount == 3 } }.getTabAt(2)!!.select()

        val myApps = await("the my-apps row") {
            store.supportFragmentManager.fragments.filterIsInstance<OtherAppsFragment>().firstNotNullOfOrNull {
                (it.getBinding()?.rvOtherApps?.findViewHolderForAdapterPosition(0) as BaseViewHolder?)?.binding as? MyAppsAndCoursesItemBinding
            }
        }
        val app = await("the user's app in it") { myApps.rvMyAppsAndGames.findViewHolderForAdapterPosition(0) as BaseViewHolder? }
        assertEquals("Space Run", (app.binding as ItemMyAppsBinding).tvTitle.text.toString())
    }

    @Test
    fun profileAppsCountOpensTheUsersApps() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000002")).setup().get()
        Glide.with(main).pauseAllRequests() // the profile's pictures stay unfetched: no test reaches an image host
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        val profile = await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)
                ?.takeIf { !it.isHidden }?.getBindingOrNull()?.profileCommon?.takeIf { it.userNameText.text.isNotEmpty() }
        }
        profile.appCountCard.performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals(UserAppsActivity::class.java.name, opened.component?.className)
        val apps = Robolectric.buildActivity(UserAppsActivity::class.java, opened).setup().get()
        val row = await("the user's apps") { apps.binding.rvAllApps.findViewHolderForAdapterPosition(0) as BaseViewHolder? }
        assertEquals("Space Run", (row.binding as ItemUserAppAndCourseBinding).tvTitle.text.toString())
    }

    @Test
    fun theDevelopersNameOpensTheirPublicProfile() {
        signIn("9000000001")
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-1")).setup().get()
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it == "Space Run" } }
        details.binding.developerNameIv.performClick()
        val profile = Robolectric.buildActivity(PublicProfileActivity::class.java, await("the profile") { shadowOf(details).nextStartedActivity }).setup().get()
        Glide.with(profile).pauseAllRequests()
        assertEquals("Ravi Kumar", await("the public profile") { profile.binding.layoutProfileCommon.userNameText.text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun theOpenActionShowsTheAppsLinkInTheViewer() {
        signIn("9000000001")
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-1")).setup().get()
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it == "Space Run" } }
        details.binding.viewApp.performClick()
        val opened = await("the viewer") { shadowOf(details).nextStartedActivity }
        assertEquals(ViewAppActivity::class.java.name, opened.component?.className)
        val viewer = Robolectric.buildActivity(ViewAppActivity::class.java, opened).setup().get()
        assertEquals("http://127.0.0.1/web/apps/app-1", shadowOf(viewer.binding.webView).lastLoadedUrl)
    }
}
