package com.fendavo.ui

import android.content.Intent
import android.net.Uri
import app.sections2.OtherAppsFragment
import app.ui.binding.ItemPublishedAppsBinding
import app.view.holder.AppViewHolder
import com.bumptech.glide.Glide
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import com.fendavo.ui.store.AppStoreActivity
import com.fendavo.ui.store.AppStoreFragment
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
        val tabs = await("the store sections") { page.getBinding().tabLayout.takeIf { it.tabCount == 2 } }
        assertEquals(listOf("Trending", "New"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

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
    fun theDevelopersNameOpensTheirPublicProfile() {
        signIn("9000000001")
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-1")).setup().get()
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it == "Space Run" } }
        details.binding.developerNameIv.performClick()
        val profile = Robolectric.buildActivity(PublicProfileActivity::class.java, await("the profile") { shadowOf(details).nextStartedActivity }).setup().get()
        Glide.with(profile).pauseAllRequests()
        assertEquals("Ravi Kumar", await("the public profile") { profile.binding.layoutProfileCommon.userNameText.text.toString().takeIf { it.isNotEmpty() } })
    }
}
