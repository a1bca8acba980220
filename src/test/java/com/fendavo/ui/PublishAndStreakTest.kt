/*
 * Drives the app details, publish, share, developer details, learning streak, frame detail and
 * all-apps-and-games screens under Robolectric on SDK 35. Each test signs in and opens a screen
 * through its createIntent or newIntent factory, or by resolving a cjr link with resolveIntent. It
 * then acts on the screen's views and builds the next activity from the intent the shadow reports
 * as started. Glide is paused on the publish, streak, frame and course screens, and await holds
 * each check until the backend's data is bound.
 */
package com.fendavo.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.courses.CourseViewHolder
import app.ui.publish.PublishStatusFragment
import app.ui.binding.CourseItemBinding
import com.bumptech.glide.Glide
import com.fendavo.ui.allappsgames.AllAppsGamesActivity
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.profile.developerprofile.DeveloperDetailsActivity
import com.fendavo.ui.profile.frame.all.AllFramesActivity
import com.fendavo.ui.profile.frame.detail.ProfileFrameActivity
import com.fendavo.ui.publishapp.PublishAppActivity
import com.fendavo.ui.streak.all.LearningStreakActivity
import com.fendavo.ui.streak.all.StreakAdapter
import com.fendavo.ui.streak.detail.StreakDetailsActivity
import deeplink.resolveIntent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ui.coursesection.CourseSectionFragment

/** All apps & games, publishing an app (and its celebrate sheet), sharing an app, the developer details form, the learning streak pages and a frame's detail, opened the way the app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PublishAndStreakTest : SignedInFlow() {
    @Test
    fun editingAnAppPublishesItUnderItsNewName() {
        signIn("9000000002")
        // app-1 loads as Space Run. The details are waited for so that the edit click acts on
        // loaded data.
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-1")).setup().get()
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it == "Space Run" } }
        details.binding.tvEdit.performClick()
        val publish = Robolectric.buildActivity(PublishAppActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        Glide.with(publish).pauseAllRequests()
        await("the app's data") { publish.binding.etAppName.text.toString().takeIf { it == "Space Run" } }
        publish.binding.etAppName.setText("Space Run 2")
        // The new name is read back by the details screen built next, so the rename must have
        // reached the backend.
        publish.binding.btnPublishOnAppStore.performClick()

        val published = Robolectric.buildActivity(AppDetailsActivity::class.java, await("the details") { shadowOf(publish).nextStartedActivity }).setup().get()
        await("the published app") { published.binding.projectNameTv.text.toString().takeIf { it == "Space Run 2" } }
        // The celebrate sheet is found by its tag on the new details screen. After an edit its
        // text reads App updated.
        val celebrate = published.supportFragmentManager.findFragmentByTag("CelebrateAppPublishBottomSheet") as PublishStatusFragment
        assertEquals("App updated", celebrate.nonNullBinding.appPublishedText.text.toString())
    }

    @Test
    fun editingAnUnpublishedAppShowsItsDescription() {
        // Another test user, whose app-2 is unpublished.
        signIn("9000000063")
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-2")).setup().get()
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it == "Comet Chase" } }
        details.binding.tvEdit.performClick()
        val publish = Robolectric.buildActivity(PublishAppActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        Glide.with(publish).pauseAllRequests()
        await("the app's data") { publish.binding.etAppName.text.toString().takeIf { it == "Comet Chase" } }
        // The unpublished app's description fills etAboutApp along with its name.
        assertEquals("Catch the comets", publish.binding.etAboutApp.text.toString())
    }

    @Test
    fun sharingAnotherDevelopersAppSharesTheBackendsImageWithItsText() {
        signIn("9000000001")
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, AppDetailsActivity.createIntent(context, "app-1")).setup().get()
        // startsWith accepts both Space Run and Space Run 2. For the same reason, the expected
        // share text takes the name from the view.
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it.startsWith("Space Run") } }
        details.binding.otherShareIcon.performClick()

        val sheet = await("the share sheet") { shadowOf(details).nextStartedActivity }
        // The share goes through a chooser, whose EXTRA_INTENT holds the actual send intent.
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        val send = sheet.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", send.type)
        assertEquals("Try ${details.binding.projectNameTv.text} by Ravi Kumar: https://apps.codesprout.example/store/app-1", send.getStringExtra(Intent.EXTRA_TEXT))
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The image goes out as a FileProvider content URI. The part of its path after /files/
        // maps back under filesDir, where the saved file must be non-empty.
        assertEquals("com.exampleapp.fileprovider", image.authority)
        assertTrue(File(context.filesDir, image.path!!.removePrefix("/files/")).length() > 0) // the saved share image
    }

    @Test
    fun developerDetailsSaveTheProfileAndGoOnToPublishing() {
        signIn("9000000001")
        // course-1 travels through the form and is passed on to the publish screen as
        // EXTRA_COURSE_ID.
        val form = Robolectric.buildActivity(DeveloperDetailsActivity::class.java, DeveloperDetailsActivity.createIntent(context, "course-1")).setup().get()
        form.binding.etName.setText("Asha R")
        form.binding.rbFemale.performClick()
        // Tapping the date field opens a DatePickerDialog, and its positive button accepts the
        // date the dialog shows.
        form.binding.tvDob.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog delivers the picked date through the looper
        form.binding.btnUpdateProfile.performClick()

        val next = await("the publish screen") { shadowOf(form).nextStartedActivity }
        assertEquals(PublishAppActivity::class.java.name, next.component?.className)
        assertEquals("course-1", next.getStringExtra("EXTRA_COURSE_ID"))
    }

    @Test
    fun streakLinkListsTheBenchmarksAndOpensAReachedOne() {
        signIn("9000000001")
        // resolveIntent maps the cjr link to the intent the app would start, so the routing is
        // tested without a deep link activity.
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://streak/all")))
        // This first instance only serves to wait for today's attendance. A second instance built
        // from the same intent is then the one whose list is read.
        val first = Robolectric.buildActivity(LearningStreakActivity::class.java, link.intent).setup().get()
        await("today's attendance") { first.viewModel.todayStreak.value }
        val page = Robolectric.buildActivity(LearningStreakActivity::class.java, link.intent).setup().get()
        Glide.with(page).pauseAllRequests()
        val row = await("the first benchmark") { page.binding.rvYourStreak.findViewHolderForAdapterPosition(0) as StreakAdapter.Holder? }
        // Three benchmarks are listed, and clicking the first one's card opens its details.
        assertEquals(3, page.binding.rvYourStreak.adapter!!.itemCount)
        row.binding.cvYourStreak.performClick()

        val opened = shadowOf(page).nextStartedActivity
        assertEquals(StreakDetailsActivity::class.java.name, opened.component?.className)
        val details = Robolectric.buildActivity(StreakDetailsActivity::class.java, opened).setup().get()
        // The details of the first benchmark read 1 Streak.
        assertEquals("1 Streak", details.binding.tvLearningStreak.text.toString())
    }

    @Test
    fun anUnlockedFrameOpensItsDetail() {
        signIn("9000000002")
        val frames = Robolectric.buildActivity(AllFramesActivity::class.java, AllFramesActivity.newIntent(context)).setup().get()
        Glide.with(frames).pauseAllRequests()
        // The first frame is the unlocked one. Clicking its row starts ProfileFrameActivity, which
        // is read without waiting.
        await("the first frame") { frames.binding.rvAllFrames.findViewHolderForAdapterPosition(0)?.itemView }.performClick()

        val detail = Robolectric.buildActivity(ProfileFrameActivity::class.java, shadowOf(frames).nextStartedActivity).setup().get()
        assertEquals("For everyone", detail.binding.tvFrameDescription.text.toString())
    }

    @Test
    fun courseLinksOpenAllAppsAndGamesWithItsSectionsAndCourses() {
        signIn("9000000001")
        // The course/all link opens the full list. It is waited on until both programming sections
        // are bound and the first tab reads Games.
        val all = Robolectric.buildActivity(AllAppsGamesActivity::class.java, resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://course/all"))).intent).setup().get()
        Glide.with(all).pauseAllRequests()
        await("the programming sections") { all.binding.rvProgrammingSection.adapter!!.itemCount.takeIf { it == 2 } }
        await("the first section's tab") { all.binding.tabLayout.getTabAt(0)?.text?.toString()?.takeIf { it == "Games" } }

        // A link naming BLOCKLY and GAMES opens the same activity for one section, whose list
        // lives in the CourseSectionFragment found by its tag.
        val link = resolveIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse("cjr://course/programming/BLOCKLY/tag/GAMES")))
        val one = Robolectric.buildActivity(AllAppsGamesActivity::class.java, link.intent).setup().get()
        Glide.with(one).pauseAllRequests()
        val list = (one.supportFragmentManager.findFragmentByTag("CourseSectionFragment") as CourseSectionFragment).getBinding().courseList
        // The holder's binding is cast to CourseItemBinding to read the first course's title.
        val row = await("the section's course") { list.findViewHolderForAdapterPosition(0) as CourseViewHolder? }
        assertEquals("Space Run game", (row.binding as CourseItemBinding).titleText.text.toString())
    }
}
