/*
 * Robolectric tests that drive the app's screens the way a user does, through taps, deep links and
 * the intents each screen starts, then check both what the views show and what the test backend
 * returns over HTTP. Each test signs in a phone number first, then builds each activity from the
 * intent the previous one started, read through shadowOf(...).nextStartedActivity. The private
 * helpers build on one another: profileTab opens main and waits for a loaded profile, frameSheet
 * taps that profile, and imagePicker taps a row in that sheet. Backend checks call the API
 * directly with the signed-in user's bearer token, so they do not depend on what the UI shows.
 * Glide requests are paused on the screens that load pictures, so no image fetch runs.
 */
package com.fendavo.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.player.ExoPlayerFragment
import app.prefs.UserPreferences
import app.profile3.ProfileFragment
import app.feature.tickdetail.TickDetailDialog
import app.imagepicker.ImagePickerDialogFragment
import app.profileframe.ProfileFrameDialog
import app.reward.home.RewardHomeFragment
import app.ui.binding.ItemCoinTransactionHistoryBinding
import app.ui.binding.ItemCompetitionSectionBinding
import app.ui.binding.ItemVideoOptionBinding
import app.video.VideoSpeedDialog
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import competition.section.CompetitionSectionFragment
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.ui.appdetails.AppDetailsActivity
import com.fendavo.ui.commodityfeatures.CommodityFeaturesAndListingActivity
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.k8courses.K8CoursesFragment
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.orderdetails.OrderDetailsActivity
import com.fendavo.ui.plans.commodityplans.CommodityPlansActivity
import com.fendavo.ui.profile.frame.all.AllFramesActivity
import com.fendavo.ui.profile.publicprofile.PublicProfileActivity
import com.fendavo.ui.reward.RewardActivity
import com.fendavo.ui.reward.transactionhistory.CoinTransactionHistoryActivity
import com.fendavo.ui.userapps.UserAppsActivity
import com.fendavo.ui.video.VideoActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import ui.procurriculumfeatures.ProCurriculumFeaturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import video.CommonVideoPlayerFragment

/** View jobs no other class reaches: the Profile tab's logout, frame sheet and tick info, a tapped coin transaction's
 * details, the main screen's back handling, the video player's option sheets, following a public profile, the home /
 * pro / my profile / apps links, the features screen's Choose plan, sharing the framed picture and a new profile picture
 * from the gallery or the camera, liking and unliking an app, a live competition in the competitions hub, each reached
 * as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewJobsTest : SignedInFlow() {

    /**
     * Signs in before MainActivity is built. The intent is a fresh one rather than whatever signIn
     * routed to, so every caller lands on the main screen.
     */
    private fun main(phone: String): MainActivity {
        signIn(phone)
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist when this returns.
        return Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
    }

    /** A list's row at a position, scrolled to: a sheet or screen lays out only the rows it has room for. */
    private fun row(list: RecyclerView, position: Int): View {
        // Without the scroll, a row outside the visible area has no view holder, and
        // findViewHolderForAdapterPosition returns null for it.
        list.scrollToPosition(position)
        // The block yields null until layout has bound a holder at that position.
        return await("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** The Profile tab of a signed-in user, once its profile has loaded. */
    private fun profileTab(phone: String): ProfileFragment {
        val main = main(phone)
        Glide.with(main).pauseAllRequests() // the profile's pictures stay unfetched: no test reaches an image host
        // Setting selectedItemId goes through the bottom navigation's listener, just as a tap on
        // the tab would.
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        // A fragment with a binding is not enough here. The block waits for a non-empty user name,
        // which shows the profile data has been bound and not just the layout inflated.
        return await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)
                ?.takeIf { it.getBindingOrNull()?.profileCommon?.userNameText?.text?.isNotEmpty() == true }
        }
    }

    @Test
    fun theProfileMenusLogoutEndsTheSessionAndOpensLogin() {
        val main = main("9000001110")
        Glide.with(main).pauseAllRequests() // the profile's pictures stay unfetched: no test reaches an image host
        // The token is read before logout, so it can be replayed to the backend after logout has
        // cleared it locally.
        val prefs = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context))
        val token = prefs.accessToken
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        // Unlike profileTab, this waits only for the binding, because the menu icon is usable
        // before the profile data arrives.
        val profile = await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)?.takeIf { it.getBindingOrNull() != null }
        }
        profile.getBinding().menuIcon.performClick()
        // Searches the view tree depth first and returns the first ListView found, or null if the
        // tree holds none.
        fun listIn(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
        // The overflow menu appears as a PopupWindow, whose content view holds the list of items.
        val menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        // The logout row is found by its menu item id, not by position, so reordering the menu
        // does not break the test. first() throws if no row has that id.
        val logout = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.menuLogout }
        // A null view is passed because the item click listener gets only the position and id
        // here.
        menu.performItemClick(null, logout, menu.adapter.getItemId(logout))
        // The confirmation lives in the profile fragment's child fragment manager, not the
        // activity's.
        val confirm = await("the confirmation") { profile.childFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment? }
        confirm.requireView().findViewById<View>(R.id.tvPositive)!!.performClick()

        val login = await("the login screen") { shadowOf(main).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(main.isFinishing)
        // Logout has cleared the locally stored token.
        assertNull(prefs.accessToken)
        // Any authorized endpoint would do: the old token must now be refused, which shows the
        // session ended on the server too, not just on the device.
        val call = URL("${backend.baseUrl()}/v1/transaction/history/my?pageNumber=1&pageItemCount=10").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, call.responseCode)
    }

    @Test
    fun aTappedTransactionOpensItsDetailsWhoseHelpCardOpensTheHelpLinkWithItsId() {
        val main = main("9000000001")
        // Setting this event to true is the signal the main screen answers by starting
        // RewardActivity.
        main.sharedMainViewModel.openRewardEvent.value = true
        val reward = Robolectric.buildActivity(RewardActivity::class.java, await("the reward screen") { shadowOf(main).nextStartedActivity }).setup().get()
        val home = reward.supportFragmentManager.findFragmentById(R.id.fragment_container) as RewardHomeFragment
        // The coin card is tapped only after the pathway list has items, that is, once the reward
        // home has loaded.
        await("the rewards") { home.getBinding().takeIf { it.rewardPathwayList.adapter!!.itemCount > 0 } }.coinCard.performClick()
        val history = Robolectric.buildActivity(CoinTransactionHistoryActivity::class.java, shadowOf(reward).nextStartedActivity).setup().get()
        // This account holds exactly two transactions, so the block waits for both to be listed.
        val rows = await("the transactions") { history.binding.rvTransaction.takeIf { it.adapter?.itemCount == 2 } }
        val referral = ItemCoinTransactionHistoryBinding.bind(row(rows, 1)) // newest first: today's streak coins, then the referral
        assertEquals("Referral: Ravi Kumar", referral.transactionDetailText.text.toString())
        referral.root.performClick()
        // The intent is kept because it is used twice: to build the details screen, and to read
        // the transaction whose id the help link must end with.
        val intent = shadowOf(history).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, intent.component?.className)

        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        assertEquals("Referral: Ravi Kumar", details.binding.tvProductName.text.toString())
        // The value is the amount, a space, then the coins label. For an amount of 20 that gives
        // "20 " followed by the label_coins string.
        assertEquals("20 " + context.getString(R.string.label_coins), details.binding.tvTransactionValue.text.toString())
        assertEquals(View.VISIBLE, details.binding.cardOrderDetail.visibility)
        details.binding.cardConnect.performClick()
        val help = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        // The id at the end is read from the EXTRA_TRANSACTION_DATA parcelable that the history
        // screen put into the intent.
        assertTrue(help.dataString!!.startsWith("https://wa.me/") && help.dataString!!.endsWith(intent.getParcelableExtra<com.fendavo.data.remote.response.TransactionHistoryData>("EXTRA_TRANSACTION_DATA")!!.id))
    }

    @Test
    fun backFromAnotherTabReturnsHomeWhereTwoQuickPressesCloseTheApp() {
        val main = main("9000001111")
        // Runs the main looper's pending tasks so the first tab finishes loading before the
        // switch.
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationCoding
        shadowOf(Looper.getMainLooper()).idle()
        // Pressing back from a tab other than Home returns to Home instead of closing the screen.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigationHome, main.binding.bottomNavigation.selectedItemId)
        // single() also checks that exactly one K8CoursesFragment exists, so going back did not
        // stack a second copy.
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<K8CoursesFragment>().single().isVisible)
        assertFalse(main.isFinishing)

        // On Home a press only asks for another; after two seconds the next press asks again.
        main.onBackPressed()
        assertEquals(context.getString(R.string.msg_click_back_again), ShadowToast.getTextOfLatestToast())
        // Moves the paused clock 2,100 ms, past the two-second window. The reset then clears the
        // earlier toast, so the next assertion can only pass on a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        ShadowToast.reset()
        main.onBackPressed()
        assertEquals(context.getString(R.string.msg_click_back_again), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // This press falls inside the window opened by the previous press, so the activity
        // finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theSpeedSheetMarksTheCurrentSpeedAndSetsTheChosenOneWhileNoQualityGivesAToast() {
        signIn("9000000001")
        val graph = (context as FendaVoApp).applicationComponent
        // runBlocking lets the test call the suspending API service directly.
        runBlocking { // what the course screen does before it opens a video material
            // Indexing [0] throws if the course has no modules or its first module has no
            // materials.
            val course = graph.getApiService().getMyCourseDetails("course-1").data
            graph.getCurrentlyLearningHelper().setCourse(course)
            graph.getCurrentlyLearningHelper().setCurrentModuleId(course.modules[0].id)
            graph.getCurrentlyLearningHelper().setCurrentMaterial(course.modules[0].materials[0])
        }
        // createIntent takes only the context, so the material played comes from the helper state
        // set just above.
        val screen = Robolectric.buildActivity(VideoActivity::class.java, VideoActivity.createIntent(context)).setup().get()
        val exo = await("the material's video player") {
            // The player is nested two levels deep: an ExoPlayerFragment inside a
            // CommonVideoPlayerFragment. The block waits until a player is attached to its view.
            val host = screen.supportFragmentManager.findFragmentById(R.id.nativeVideoContainer) as? CommonVideoPlayerFragment
            (host?.childFragmentManager?.findFragmentById(R.id.commonVideoFragmentVideoContainer) as? ExoPlayerFragment)
                ?.takeIf { it.getBindingOrNull()?.playerView?.player != null }
        }
        // Each call taps the speed icon again and waits for a sheet with five rows. The sheet is
        // found under the tag ChooseVideoQualityBottomSheet.
        fun speedSheet(): RecyclerView {
            exo.requireView().findViewById<View>(R.id.ivSpeedSelector)!!.performClick()
            return await("the speed sheet") {
                (exo.childFragmentManager.findFragmentByTag("ChooseVideoQualityBottomSheet") as? VideoSpeedDialog)
                    ?.nonNullBinding?.recyclerView?.takeIf { it.adapter?.itemCount == 5 }
            }
        }
        // Returns the positions among the five rows whose tick is visible, scrolling to each row
        // first.
        fun ticked(list: RecyclerView) = (0 until 5).filter { ItemVideoOptionBinding.bind(row(list, it)).ivTick.visibility == View.VISIBLE }
        val speeds = speedSheet()
        // Before any choice, only row 1 carries the tick.
        assertEquals(listOf(1), ticked(speeds))
        row(speeds, 2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Row 2 maps to 1.5x, and the choice reaches the player itself, not just the sheet.
        assertEquals(1.5f, exo.getBinding().playerView.player!!.playbackParameters.speed)
        // Picking a speed also dismisses the sheet.
        assertNull(exo.childFragmentManager.findFragmentByTag("ChooseVideoQualityBottomSheet"))
        // Reopening the sheet shows the tick moved from row 1 to row 2.
        assertEquals(listOf(2), ticked(speedSheet()))

        // The backend's stream names no qualities the player could read: the quality button only says so.
        exo.requireView().findViewById<View>(R.id.ivQualitySelector)!!.performClick()
        assertEquals(context.getString(R.string.err_no_video_quality_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun followingAPublicProfileAndConfirmingTheUnfollowWithYesChangesWhatTheBackendHolds() {
        signIn("9000001120")
        // The token is kept so connected() can ask the backend as this user.
        val token = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context)).accessToken
        fun connected(): Boolean { // what the backend tells this user about their connection to Asha Rao
            val call = URL("${backend.baseUrl()}/v1/profile/user/id/64a000000000000000000001").openConnection() as HttpURLConnection
            call.setRequestProperty("Authorization", "Bearer $token")
            val body = JsonParser.parseString(call.inputStream.bufferedReader().readText()).asJsonObject
            // The flag is read from data.network.connection in the profile response.
            return body["data"].asJsonObject["network"].asJsonObject["connection"].asBoolean
        }
        // The profile deep link goes through DeeplinkActivity, whose started intent opens
        // PublicProfileActivity.
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://profile/64a000000000000000000001")).setup().get()
        val screen = Robolectric.buildActivity(PublicProfileActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        Glide.with(screen).pauseAllRequests()
        val common = screen.binding.layoutProfileCommon
        val follow = context.getString(R.string.label_follow)
        // The follow label means the profile has loaded and this user does not follow it yet.
        await("the public profile") { common.followText.text.takeIf { it.toString() == follow } }
        assertEquals("1", common.followersCountText.text.toString())

        common.followUserButton.performClick()
        await("the follow") { common.followText.text.takeIf { it.toString() == context.getString(R.string.label_following) } }
        // Following adds one to the shown count, from 1 to 2, and the backend agrees on the line
        // below.
        assertEquals("2", common.followersCountText.text.toString())
        assertTrue(connected())

        // The dialog puts "No" in its positive slot and "Yes" in its negative one: the user taps the one that reads Yes.
        common.followUserButton.performClick()
        val confirm = await("the unfollow confirmation") {
            (screen.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment?)?.view
        }
        // single() throws unless exactly one of the two buttons reads Yes.
        listOf(R.id.tvPositive, R.id.tvNegative).map { confirm.findViewById<TextView>(it)!! }
            .single { it.text.toString() == context.getString(R.string.label_yes) }.performClick()
        await("the unfollow") { common.followText.text.takeIf { it.toString() == follow } }
        // The count goes back from 2 to 1, and the backend reports no connection.
        assertEquals("1", common.followersCountText.text.toString())
        assertFalse(connected())
    }

    /** The frame sheet that a tap on the Profile tab's framed picture opens. */
    private fun frameSheet(profile: ProfileFragment): ProfileFrameDialog {
        // Waits until the sheet's view exists, because callers use nonNullBinding right away.
        profile.getBinding().profileCommon.profileFrameLayout.performClick()
        return await("the frame sheet") {
            (profile.childFragmentManager.findFragmentByTag("ProfileOptionsBottomSheet") as ProfileFrameDialog?)?.takeIf { it.view != null }
        }
    }

    @Test
    fun theProfileFrameSheetOpensTheFramesOrSaysNoFrameToShareAndTheTickShowsItsInfo() {
        val profile = profileTab("9000001121")
        frameSheet(profile).nonNullBinding.clChangeProfileFrame.performClick()
        // Changing the frame starts AllFramesActivity from the profile's activity.
        assertEquals(AllFramesActivity::class.java.name, shadowOf(profile.requireActivity()).nextStartedActivity.component?.className)
        // This user wears no frame: there is none to share.
        frameSheet(profile).nonNullBinding.clShareProfileFrame.performClick()
        assertEquals(context.getString(R.string.msg_profile_frame_unavailable), ShadowToast.getTextOfLatestToast())
        // Lets the dismissal commit before checking that the sheet is gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(profile.childFragmentManager.findFragmentByTag("ProfileOptionsBottomSheet"))

        val tick = profile.getBinding().profileCommon.userTickImage
        // This user has a tick, so it is shown and can be tapped.
        assertEquals(View.VISIBLE, tick.visibility)
        tick.performClick()
        val info = await("the tick info") {
            (profile.childFragmentManager.findFragmentByTag("TickInfoBottomSheet") as TickDetailDialog?)?.takeIf { it.view != null }
        }
        assertEquals("Blue tick: 500 points earned", info.nonNullBinding.tickDetailText.text.toString())
        info.nonNullBinding.gotItButton.performClick()
        // Lets the dismissal from Got it commit before the check below.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(profile.childFragmentManager.findFragmentByTag("TickInfoBottomSheet"))
    }

    @Test
    fun aUserWearingAFrameSharesTheFramedPictureFromTheFrameSheet() {
        val profile = profileTab("9000001170")
        // This user wears a frame, so sharing has a picture to send.
        assertEquals(View.VISIBLE, profile.getBinding().profileCommon.profileFrameImage.visibility)
        frameSheet(profile).nonNullBinding.clShareProfileFrame.performClick()
        val sheet = await("the share sheet") { shadowOf(profile.requireActivity()).nextStartedActivity }
        // The share goes out as a chooser that wraps the actual send intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        val send = sheet.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("image/*", send.type)
        val image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stream's path starts with /files/. Stripping that prefix maps it into filesDir, so a
        // path of /files/<name> becomes File(filesDir, "<name>"). A non-empty file shows the
        // framed picture was written.
        assertTrue(File(context.filesDir, image.path!!.removePrefix("/files/")).length() > 0) // the framed picture, saved to share
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(profile.childFragmentManager.findFragmentByTag("ProfileOptionsBottomSheet"))
    }

    /** The image picker that the frame sheet's change-picture row opens. */
    private fun imagePicker(profile: ProfileFragment): ImagePickerDialogFragment {
        // The change-picture row sits in the same frame sheet that frameSheet opens.
        frameSheet(profile).nonNullBinding.clChangeProfileImage.performClick()
        return await("the image picker") {
            (profile.childFragmentManager.findFragmentByTag("ImagePickerDialogFragment") as ImagePickerDialogFragment?)?.takeIf { it.view != null }
        }
    }

    /** The profile picture the backend holds for the signed-in user. */
    private fun profilePicture(): String? {
        val call = URL("${backend.baseUrl()}/v1/profile/my").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Bearer ${UserPreferences(PreferenceManager.getDefaultSharedPreferences(context)).accessToken}")
        val data = JsonParser.parseString(call.inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject
        // A JSON null becomes a Kotlin null, so callers can wait on this until an upload has set a
        // picture URL.
        return data["profilePicUrl"].takeUnless { it.isJsonNull }?.asString
    }

    /** A photo as an image file holds it. */
    private fun photo(): ByteArray = ByteArrayOutputStream().also {
        // Produces real PNG bytes of a blank 64 by 64 bitmap, so image decoding of the chosen file
        // succeeds.
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun aPictureChosenFromTheGalleryIsUploadedAsTheProfilePicture() {
        val profile = profileTab("9000001171")
        imagePicker(profile).nonNullBinding.ivGallery.performClick()
        val main = profile.requireActivity()
        // The gallery is opened for a result, so the test answers it with receiveResult.
        val pick = await("the gallery") { shadowOf(main).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("image/*", pick.intent.type)

        val chosen = Uri.parse("content://media/external/images/media/7")
        // The shadow content resolver hands out the photo's bytes when this URI is opened,
        // standing in for the gallery's file.
        shadowOf(main.contentResolver).registerInputStream(chosen, ByteArrayInputStream(photo()))
        // Delivers the gallery's answer with the chosen URI as data, as a picker app would return
        // it.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(chosen))
        await("the uploaded picture") { profilePicture() }
        // The test ends only after the loading dialog has been removed, so no upload dialog is
        // left behind.
        await("the picture's loading to end") { true.takeIf { profile.childFragmentManager.findFragmentByTag("LoadingDialogFragment") == null } }
    }

    @Test
    fun theCameraAsksForItsPermissionThenItsPhotoIsUploadedAsTheProfilePicture() {
        val profile = profileTab("9000001173")
        imagePicker(profile).nonNullBinding.tvCamera.performClick()
        val main = profile.requireActivity()
        // Tapping the camera row first asks for the CAMERA permission.
        val ask = await("the permission request") { shadowOf(main).lastRequestedPermission }
        assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
        // the system's permission dialog opens, not the camera
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        assertNull(shadowOf(main).peekNextStartedActivity())
        // The permission is granted in the shadow application before the result is delivered, so a
        // later permission check also passes.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val capture = await("the camera") { shadowOf(main).nextStartedActivityForResult }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The camera is told to write into a URI from the app's file provider.
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("com.fendavo.fileprovider", output.authority)
        // The backend holds no picture yet, so the wait below can only end on this upload.
        assertNull(profilePicture())
        // Stripping /cache/ maps the provider path into cacheDir, where the app expects the photo.
        File(context.cacheDir, output.path!!.removePrefix("/cache/")).writeBytes(photo()) // the camera saves its photo where it was asked to
        // The result carries no data, because a capture with EXTRA_OUTPUT leaves its photo at that
        // URI.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null)
        await("the uploaded picture") { profilePicture() }
    }

    @Test
    fun likingAnAppGoesStraightToTheBackendWhileUnlikingAsksFirst() {
        signIn("9000001172")
        val token = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context)).accessToken
        fun liked(): Boolean { // what the backend tells this user about the app
            val call = URL("${backend.baseUrl()}/v1/appstore/app/details/id/app-1").openConnection() as HttpURLConnection
            call.setRequestProperty("Authorization", "Bearer $token")
            return JsonParser.parseString(call.inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject["liked"].asBoolean
        }
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://store/app-1")).setup().get()
        val details = Robolectric.buildActivity(AppDetailsActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        Glide.with(details).pauseAllRequests()
        // A non-empty project name shows the app's details have loaded.
        await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it.isNotEmpty() } }
        assertFalse(liked())

        details.binding.appLikeLl.performClick()
        await("the like") { details.binding.likeTv.text.takeIf { it.toString() == context.getString(R.string.label_liked) } }
        // Liking shows no confirmation dialog.
        assertNull(details.supportFragmentManager.findFragmentByTag("AlertDialogFragment"))
        assertTrue(liked())

        details.binding.appLikeLl.performClick()
        val confirm = await("the unlike confirmation") { (details.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment?)?.view }
        assertTrue(liked()) // nothing changes till the user says yes
        // In this dialog the positive slot does read Yes, and the assertion checks that before the
        // tap.
        confirm.findViewById<TextView>(R.id.tvPositive)!!.apply { assertEquals(context.getString(R.string.label_yes), text.toString()) }.performClick()
        await("the unlike") { details.binding.likeTv.text.takeIf { it.toString() == context.getString(R.string.label_like) } }
        assertFalse(liked())
    }

    @Test
    fun anAppTheUserLikedOpensShowingItLiked() {
        signIn("9000004402")
        // Each call opens a new pair of screens from the deep link, so the second one reads the
        // like state from the backend again.
        fun details(): AppDetailsActivity {
            val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://store/app-1")).setup().get()
            val details = Robolectric.buildActivity(AppDetailsActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
            Glide.with(details).pauseAllRequests()
            await("the app's details") { details.binding.projectNameTv.text.toString().takeIf { it.isNotEmpty() } }
            return details
        }
        val first = details()
        first.binding.appLikeLl.performClick()
        await("the like") { first.binding.likeTv.text.takeIf { it.toString() == context.getString(R.string.label_liked) } }

        // The new screen shows the like that the first screen sent.
        assertEquals(context.getString(R.string.label_liked), details().binding.likeTv.text.toString())
    }

    @Test
    fun theCompetitionHubsLiveCompetitionOpensItsDetail() {
        signIn("9000001174")
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(context, "cjr://competition/all")).setup().get()
        val page = Robolectric.buildActivity(CompetitionPageActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        Glide.with(page).pauseAllRequests()
        // The hub's first section fragment is used, once its view binding exists.
        val section = await("the Blockly section") {
            page.supportFragmentManager.fragments.filterIsInstance<CompetitionSectionFragment>().firstOrNull()?.getBindingOrNull()
        }
        // The section's first row holds the live competitions, then the upcoming ones.
        val liveAndUpcoming = ItemCompetitionSectionBinding.bind(row(section.competitionList, 0)).rvAllCompetition
        // Waits for exactly three entries, the live and upcoming competitions together.
        await("the live and upcoming competitions") { liveAndUpcoming.adapter?.itemCount?.takeIf { it == 3 } }
        row(liveAndUpcoming, 0).performClick()
        val detail = await("the competition's detail") { shadowOf(page).nextStartedActivity }
        assertEquals(CompetitionDetailActivity::class.java.name, detail.component?.className)
        // The first entry is the live competition comp-1, and its id travels in
        // EXTRA_COMPETITION_ID.
        assertEquals("comp-1", detail.getStringExtra("EXTRA_COMPETITION_ID"))
    }

    @Test
    fun theHomeAndProLinksOpenMainOnHomeTheMyProfileLinkOnProfileAndTheMyAppsLinkOpensTheUsersApps() {
        signIn("9000001122")
        // Returns the intent DeeplinkActivity started for the given link.
        fun opened(link: String) = shadowOf(Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, link)).setup().get()).nextStartedActivity
        for (link in listOf("cjr://home", "cjr://pro")) {
            val intent = opened(link)
            // Passing the link as the message names the failing link if an assertion fails.
            assertEquals(link, MainActivity::class.java.name, intent.component?.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            // Lets the tab selection that follows creation run before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(link, R.id.navigationHome, main.binding.bottomNavigation.selectedItemId)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, opened("cjr://profile/my")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigationProfile, main.binding.bottomNavigation.selectedItemId)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().isVisible)
        assertEquals(UserAppsActivity::class.java.name, opened("cjr://apps/my").component?.className)
    }

    @Test
    fun theFeaturesScreensChoosePlanOpensThePlansOfItsCommodity() {
        val (screen, page) = openFeaturesScreen()
        page.getBinding().btnChoosePlan.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(CommodityPlansActivity::class.java.name, intent.component?.className)
        // Choose plan passes a list holding only this screen's commodity, com-1.
        assertEquals(listOf("com-1"), intent.getStringArrayListExtra("EXTRA_COMMODITY_IDS"))
        val plans = Robolectric.buildActivity(CommodityPlansActivity::class.java, intent).setup().get()
        await("the plans") { plans.binding.plansList.adapter?.itemCount?.takeIf { it > 0 } }
    }

    @Test
    fun theFeaturesScreensRebuiltViewListsItsFeaturesAndSendsItsCommodityOnce() {
        val (screen, page) = openFeaturesScreen()
        // Records the highlight and feature counts before the view is rebuilt.
        val shown = page.highlightsAdapter.itemCount to page.featuresAdapter.itemCount
        // Detaching and then attaching destroys and recreates the fragment's view on the same
        // instance. commitNow runs each step at once.
        screen.supportFragmentManager.beginTransaction().detach(page).commitNow()
        screen.supportFragmentManager.beginTransaction().attach(page).commitNow()
        // Waits until the view model reports loading has ended after the rebuild.
        await("the reload") { page.viewModel.loading.value?.takeIf { !it } }
        // Equal counts show the reload replaced the lists instead of adding a second copy of each
        // item.
        assertEquals(shown, page.highlightsAdapter.itemCount to page.featuresAdapter.itemCount)
        page.getBinding().btnChoosePlan.performClick()
        // The commodity list still holds only com-1, so the rebuild did not add it a second time.
        assertEquals(listOf("com-1"), shadowOf(screen).nextStartedActivity.getStringArrayListExtra("EXTRA_COMMODITY_IDS"))
    }

    /** Opens com-1's features screen by its deep link, as the app does, and waits for its features. */
    private fun openFeaturesScreen(): Pair<CommodityFeaturesAndListingActivity, ProCurriculumFeaturesFragment> {
        signIn("9000001123")
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java,
            DeeplinkActivity.createIntent(context, "cjr://commodity/features/com-1")).setup().get()
        val screen = Robolectric.buildActivity(CommodityFeaturesAndListingActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        // The features page is found by its tag in the activity's fragment manager.
        val page = screen.supportFragmentManager.findFragmentByTag("ProCurriculumFeaturesFragment") as ProCurriculumFeaturesFragment
        // Waits until the first feature row is bound, which shows the features have arrived.
        await("the features") { page.getBindingOrNull()?.rvFeatures?.findViewHolderForAdapterPosition(0) }
        return screen to page
    }
}
