/*
 * Opens the user-made apps screens through deep links, resolveIntent, createIntent helpers or
 * taps, after signing in as the seeded user each case needs. The tests then wait for list rows and
 * text views to fill from the backend replacement. Many checks end on the next activity the screen
 * started, comparing its class and extras. Rows are found with findViewHolderForAdapterPosition,
 * which returns null until the list has laid that position out, so it sits inside await. Glide
 * requests are paused wherever pictures would otherwise be fetched.
 */
package com.fendavo.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.base.BaseViewHolder
import app.courses.CourseViewHolder
import app.profile3.ProfileFragment
import app.sections2.OtherAppsFragment
import app.ui.binding.CourseItemBinding
import app.ui.binding.ItemMyAppsBinding
import app.ui.binding.ItemMyCoursesBinding
import app.ui.binding.ItemPublishedAppsBinding
import app.ui.binding.ItemUserAppAndCourseBinding
import app.ui.binding.MyAppsAndCoursesItemBinding
import app.view.holder.AppViewHolder
import com.bumptech.glide.Glide
import com.fendavo.R
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import com.fendavo.ui.publicuserapps.PublicUserAppActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.ui.store.AppStoreActivity
import com.fendavo.ui.store.AppStoreFragment
import com.fendavo.ui.userapps.UserAppsActivity
import com.fendavo.ui.userpublishedapps.UserAppsPublishedActivity
import com.fendavo.ui.viewapp.ViewAppActivity
import androidx.recyclerview.widget.RecyclerView
import deeplink.resolveIntent
import kotlinx.android.synthetic.main.activity_public_user_app.rvAllApps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import ui.coursesection.CourseSectionFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.TimeZone

/** The user-made apps screens, opened the way the app opens them, show what the backend replacement serves. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppsScreensTest : SignedInFlow() {
    @Test
    fun storeDeepLinkOpensTheAppStoreWithItsSectionsAndApps() {
        signIn("9000000003")
        // The deep link is resolved by the app's own resolver; the test first checks it targets
        // AppStoreActivity and then builds that activity from the very intent returned.
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://store")))
        assertEquals(AppStoreActivity::class.java.name, link.intent?.component?.className)

        val store = Robolectric.buildActivity(AppStoreActivity::class.java, link.intent).setup().get()
        val page = store.supportFragmentManager.findFragmentByTag("AppStoreFragment") as AppStoreFragment
        // Tabs arrive with the sections response. Waiting for exactly three ensures the titles
        // read next are the full set, in order: Trending, New, Latest.
        val tabs = await("the store sections") { page.getBinding().tabLayout.takeIf { it.tabCount == 3 } }
        assertEquals(listOf("Trending", "New", "Latest"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The first OtherAppsFragment only exists once its tab page is created, so both the
        // fragment and its holder at adapter position 1 are awaited together.
        val row = await("the first section's apps") {
            store.supportFragmentManager.fragments.filterIsInstance<OtherAppsFragment>().firstOrNull()
                ?.getBinding()?.rvOtherApps?.findViewHolderForAdapterPosition(1) as AppViewHolder?
        }
        assertEquals("Space Run", (row.binding as ItemPublishedAppsBinding).appName.text.toString())
    }

    @Test
    fun storeWebLinkOpensTheAppsDetails() {
        signIn("9000000004")
        // A web link on the store's host resolves to the details screen, with app-1 taken from the
        // path.
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.brightkids.example/store/app-1")))
        assertEquals(AppDetailsActivity::class.java.name, link.intent?.component?.className)

        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, link.intent).setup().get()
        // Details load asynchronously; the title is awaited first, so the description and view
        // count read after it come from the same response.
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
        // Selects the third tab, "Latest" in the order asserted above, whose list starts with the
        // row holding the user's own apps.
        await("the store sections") { page.getBinding().tabLayout.takeIf { it.tabCount == 3 } }.getTabAt(2)!!.select()

        val myApps = await("the my-apps row") {
            // Any created section fragment may hold the row, so each is tried. A holder whose
            // binding is not MyAppsAndCoursesItemBinding gives null and is skipped.
            store.supportFragmentManager.fragments.filterIsInstance<OtherAppsFragment>().firstNotNullOfOrNull {
                (it.getBinding()?.rvOtherApps?.findViewHolderForAdapterPosition(0) as BaseViewHolder?)?.binding as? MyAppsAndCoursesItemBinding
            }
        }
        val app = await("the user's app in it") { myApps.rvMyAppsAndGames.findViewHolderForAdapterPosition(0) as BaseViewHolder? }
        assertEquals("Space Run", (app.binding as ItemMyAppsBinding).tvTitle.text.toString())
    }

    @Test
    fun profileAppsCountOpensTheUsersApps() {
        // signIn's result is the intent MainActivity is built with, so the activity starts signed
        // in.
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000002")).setup().get()
        Glide.with(main).pauseAllRequests() // the profile's pictures stay unfetched: no test reaches an image host
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        // Each link of this chain yields null until it is ready: the fragment in the container,
        // shown rather than hidden, with a binding and a filled user name. Only then is the apps
        // count card clicked.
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
    fun theReleaseTimesReadOnATwelveHourClock() {
        signIn("9000000001")
        // The default time zone is process-wide and shared with every other test, so the old one
        // is saved and restored in finally even when an assertion fails.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // With UTC as the default, the midnight release is formatted on a twelve-hour clock as
            // "12:00 AM 01 Feb 2025"; the text is awaited until it ends with the year, so it is
            // fully loaded.
            val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-1")).setup().get()
            // the seed's release was made and published at midnight UTC
            assertEquals("12:00 AM 01 Feb 2025", await("the release date") { details.binding.releaseDate.text.toString().takeIf { it.endsWith("2025") } })
            assertEquals("12:00 AM 01 Feb 2025", details.binding.releaseEstimatedDate.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theDevelopersNameOpensTheirPublicProfile() {
        signIn("9000000001")
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-1")).setup().get()
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it == "Space Run" } }
        // Tapping the developer's name must start the public profile; its user name is awaited
        // because the profile loads after the activity is created.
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
        // The open action's started intent is replayed into the viewer; the WebView shadow records
        // the URL the viewer loaded for app-1.
        details.binding.viewApp.performClick()
        val opened = await("the viewer") { shadowOf(details).nextStartedActivity }
        assertEquals(ViewAppActivity::class.java.name, opened.component?.className)
        val viewer = Robolectric.buildActivity(ViewAppActivity::class.java, opened).setup().get()
        assertEquals("http://127.0.0.1/web/apps/app-1", shadowOf(viewer.binding.webView).lastLoadedUrl)
    }

    @Test
    fun aViewedAppWithNoCourseStaysOnItsPageAndItsCreateButtonOpensAllApps() {
        signIn("9000000001")
        val viewer = Robolectric.buildActivity(ViewAppActivity::class.java, ViewAppActivity.createViewAppIntent(context, "app-1", null)).setup().get()
        val web = viewer.binding.webView
        // Robolectric's WebView loads no page, so onPageFinished is called by hand on the viewer's
        // own client, with the URL it loaded. Only after that does the screen act as if the page
        // finished.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        assertTrue(!viewer.isFinishing && shadowOf(viewer).nextStartedActivity == null)
        // With no course in the viewer's intent, the create button opens the all-apps-and-games
        // screen; compare the course link test below, where it opens my learning.
        viewer.binding.btnCreateApp.performClick()
        assertEquals(AllAppsGamesActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component?.className)
    }

    /** The store's landing section, its my-apps row, and the row's course with the given title. */
    private fun myAppsCourse(title: String): Pair<AppStoreActivity, ItemMyCoursesBinding> {
        // Same way into the store as the other tests: the resolved store link, the third tab
        // selected, and Glide paused before any images load.
        val store = Robolectric.buildActivity(AppStoreActivity::class.java,
            resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://store"))).intent).setup().get()
        Glide.with(store).pauseAllRequests()
        val page = store.supportFragmentManager.findFragmentByTag("AppStoreFragment") as AppStoreFragment
        await("the store sections") { page.getBinding().tabLayout.takeIf { it.tabCount == 3 } }.getTabAt(2)!!.select()
        val course = await("the course in the my-apps row") {
            store.supportFragmentManager.fragments.filterIsInstance<OtherAppsFragment>().firstNotNullOfOrNull {
                val row = (it.getBinding()?.rvOtherApps?.findViewHolderForAdapterPosition(0) as BaseViewHolder?)?.binding as? MyAppsAndCoursesItemBinding
                // The inner list mixes app and course rows. Binding each child as
                // ItemMyCoursesBinding fails for rows without that layout's views, runCatching
                // turns the failure into null, and the first course row with the wanted title
                // wins.
                row?.rvMyAppsAndGames?.let { list -> (0 until list.childCount).map { i -> list.getChildAt(i) } }
                    ?.firstNotNullOfOrNull { v -> runCatching { ItemMyCoursesBinding.bind(v) }.getOrNull()?.takeIf { c -> c.title.text.toString() == title } }
            }
        }
        return store to course
    }

    @Test
    fun aFinishedCourseWithNoDeveloperNameOpensDeveloperDetails() {
        signIn("9000000061")
        // Users 9000000061 and 9000000062 each see a "Rocket lab" course whose id course-3 is
        // asserted below; a tap on it starts developer details here, but the publish screen in the
        // next test.
        val (store, course) = myAppsCourse("Rocket lab")
        course.rootView.performClick()
        val opened = await("the developer details") { shadowOf(store).nextStartedActivity }
        assertEquals(DeveloperDetailsActivity::class.java.name, opened.component?.className)
        assertEquals("course-3", opened.getStringExtra("EXTRA_COURSE_ID"))
    }

    @Test
    fun aFinishedCourseToPublishOpensThePublishScreen() {
        signIn("9000000062")
        val (store, course) = myAppsCourse("Rocket lab")
        course.rootView.performClick()
        val opened = await("the publish screen") { shadowOf(store).nextStartedActivity }
        assertEquals(PublishAppActivity::class.java.name, opened.component?.className)
        // The publish screen is told what to do by the intent's action, CREATE_AND_PUBLISH_APP,
        // and by the course id extra.
        assertEquals("CREATE_AND_PUBLISH_APP", opened.action)
        assertEquals("course-3", opened.getStringExtra("EXTRA_COURSE_ID"))
    }

    @Test
    fun theUsersUnfinishedCourseOpensMyLearningFromMyApps() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn("9000000063")).setup().get()
        Glide.with(main).pauseAllRequests()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        val profile = await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)
                ?.takeIf { !it.isHidden }?.getBindingOrNull()?.profileCommon?.takeIf { it.userNameText.text.isNotEmpty() }
        }
        profile.appCountCard.performClick()
        val apps = Robolectric.buildActivity(UserAppsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        Glide.with(apps).pauseAllRequests()
        val row = await("the user's course, after their app") {
            // Waits until both rows are in the adapter, then scrolls to position 1, so its holder
            // gets created and laid out. Only the course row titled "Space Run game" ends the
            // wait.
            apps.binding.rvAllApps.takeIf { it.adapter?.itemCount == 2 }?.scrollToPosition(1)
            ((apps.binding.rvAllApps.findViewHolderForAdapterPosition(1) as BaseViewHolder?)?.binding as ItemUserAppAndCourseBinding?)
                ?.takeIf { it.tvTitle.text.toString() == "Space Run game" }
        }
        // A row keeps a row's height: it is not as tall as the list.
        assertTrue("row ${row.root.height} px, list ${apps.binding.rvAllApps.height} px", row.root.height < apps.binding.rvAllApps.height)
        row.container.performClick()
        val opened = await("my learning") { shadowOf(apps).nextStartedActivity }
        assertEquals(MyLearningActivity::class.java.name, opened.component?.className)
        // The course row opens my learning for course-1, flagged as coming from my apps, unlike
        // the app link below, which sets EXTRA_REDIRECT_FROM_APP instead.
        assertEquals("course-1", opened.getStringExtra(MyLearningActivity.EXTRA_COURSE_ID))
        assertTrue(opened.getBooleanExtra("EXTRA_IS_FROM_MY_APPS", false))
    }

    @Test
    fun theAppLinksCreateButtonOpensTheCourseInMyLearning() {
        signIn("9000000001")
        // A link naming both a course and an app opens the viewer; because the course is known,
        // its create button leads to my learning for that course.
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://course/course-1/app/app-1")))
        val viewer = Robolectric.buildActivity(ViewAppActivity::class.java, link.intent).setup().get()
        val web = viewer.binding.webView
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        viewer.binding.btnCreateApp.performClick()
        val opened = shadowOf(viewer).nextStartedActivity
        assertEquals(MyLearningActivity::class.java.name, opened.component?.className)
        assertEquals("course-1", opened.getStringExtra(MyLearningActivity.EXTRA_COURSE_ID))
        assertTrue(opened.getBooleanExtra("EXTRA_REDIRECT_FROM_APP", false))
    }

    @Test
    fun aCourseCardShowsItsStars() {
        signIn("9000000001")
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://course/programming/BLOCKLY/tag/GAMES")))
        val all = Robolectric.buildActivity(AllAppsGamesActivity::class.java, link.intent).setup().get()
        Glide.with(all).pauseAllRequests()
        val list = (all.supportFragmentManager.findFragmentByTag("CourseSectionFragment") as CourseSectionFragment).getBinding().courseList
        val row = await("the section's course") { list.findViewHolderForAdapterPosition(0) as CourseViewHolder? }
        // The whole stars text of the first course card is compared as one string, exactly as the
        // card sets it.
        assertEquals("No text stars 0 100", (row.binding as CourseItemBinding).starsText.text.toString())
    }

    @Test
    fun aPublishedAppOpensItsDetails() {
        signIn("9000000002")
        // Both this test and the next share the tap check below, so the published apps list and a
        // public profile's list must open details the same way.
        val screen = Robolectric.buildActivity(UserAppsPublishedActivity::class.java, UserAppsPublishedActivity.createMyAppsIntent(context)).setup().get()
        tapTheFirstAppAndSeeItsDetails(screen, screen.binding.rvAllApps)
    }

    @Test
    fun aPublicProfilesAppOpensItsDetails() {
        signIn("9000000001")
        val screen = Robolectric.buildActivity(PublicUserAppActivity::class.java,
            PublicUserAppActivity.createIntent(context, "64a000000000000000000002", "Ravi Kumar", null)).setup().get()
        // rvAllApps here is the synthetic view accessor imported for activity_public_user_app, as
        // this activity has no binding field in use.
        tapTheFirstAppAndSeeItsDetails(screen, screen.rvAllApps)
    }

    /** Taps the list's first app row (Space Run) and sees that app's details opened; they are not loaded here, as
     * a load counts a view and storeWebLinkOpensTheAppsDetails reads the count. */
    private fun tapTheFirstAppAndSeeItsDetails(screen: Activity, list: RecyclerView) {
        // The list fills asynchronously, so the first holder is awaited. Its container is then
        // clicked, and the started intent must target the details screen with app-1 as
        // EXTRA_APP_ID.
        val row = await("the developer's apps") { list.findViewHolderForAdapterPosition(0) as BaseViewHolder? }
        (row.binding as ItemUserAppAndCourseBinding).container.performClick()
        val opened = await("the app's details") { shadowOf(screen).nextStartedActivity }
        assertEquals(AppDetailsActivity::class.java.name, opened.component?.className)
        assertEquals("app-1", opened.getStringExtra("EXTRA_APP_ID"))
    }
}
