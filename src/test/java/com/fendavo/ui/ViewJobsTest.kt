package com.fendavo.ui

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.player.ExoPlayerFragment
import app.prefs.UserPreferences
import app.profile3.ProfileFragment
import app.reward.home.RewardHomeFragment
import app.ui.binding.ItemCoinTransactionHistoryBinding
import app.ui.binding.ItemVideoOptionBinding
import app.video.VideoSpeedDialog
import com.bumptech.glide.Glide
import com.fendavo.FendaVoApp
import com.fendavo.R
import com.fendavo.ui.k8courses.K8CoursesFragment
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.orderdetails.OrderDetailsActivity
import com.fendavo.ui.reward.RewardActivity
import com.fendavo.ui.reward.transactionhistory.CoinTransactionHistoryActivity
import com.fendavo.ui.video.VideoActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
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

/** View jobs no other class reaches: the Profile tab's logout, a tapped coin transaction's details, the main screen's
 * back handling and the video player's option sheets, each reached as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ViewJobsTest : SignedInFlow() {

    private fun main(phone: String): MainActivity {
        signIn(phone)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
    }

    /** A list's row at a position, scrolled to: a sheet or screen lays out only the rows it has room for. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        return await("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    @Test
    fun theProfileMenusLogoutEndsTheSessionAndOpensLogin() {
        val main = main("9000001110")
        Glide.with(main).pauseAllRequests() // the profile's pictures stay unfetched: no test reaches an image host
        val prefs = UserPreferences(PreferenceManager.getDefaultSharedPreferences(context))
        val token = prefs.accessToken
        main.binding.bottomNavigation.selectedItemId = R.id.navigationProfile
        val profile = await("the profile") {
            (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ProfileFragment)?.takeIf { it.getBindingOrNull() != null }
        }
        profile.getBinding().menuIcon.performClick()
        fun listIn(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
        val menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        val logout = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.menuLogout }
        menu.performItemClick(null, logout, menu.adapter.getItemId(logout))
        val confirm = await("the confirmation") { profile.childFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment? }
        confirm.requireView().findViewById<View>(R.id.tvPositive)!!.performClick()

        val login = await("the login screen") { shadowOf(main).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertTrue(main.isFinishing)
        assertNull(prefs.accessToken)
        val call = URL("${backend.baseUrl()}/v1/transaction/history/my?pageNumber=1&pageItemCount=10").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Bearer $token")
        assertEquals(401, call.responseCode)
    }

    @Test
    fun aTappedTransactionOpensItsDetailsWhoseHelpCardOpensTheHelpLinkWithItsId() {
        val main = main("9000000001")
        main.sharedMainViewModel.openRewardEvent.value = true
        val reward = Robolectric.buildActivity(RewardActivity::class.java, await("the reward screen") { shadowOf(main).nextStartedActivity }).setup().get()
        val home = reward.supportFragmentManager.findFragmentById(R.id.fragment_container) as RewardHomeFragment
        await("the rewards") { home.getBinding().takeIf { it.rewardPathwayList.adapter!!.itemCount > 0 } }.coinCard.performClick()
        val history = Robolectric.buildActivity(CoinTransactionHistoryActivity::class.java, shadowOf(reward).nextStartedActivity).setup().get()
        val rows = await("the transactions") { history.binding.rvTransaction.takeIf { it.adapter?.itemCount == 2 } }
        val referral = ItemCoinTransactionHistoryBinding.bind(row(rows, 1)) // newest first: today's streak coins, then the referral
        assertEquals("Referral: Ravi Kumar", referral.transactionDetailText.text.toString())
        referral.root.performClick()
        val intent = shadowOf(history).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, intent.component?.className)

        val details = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        assertEquals("Referral: Ravi Kumar", details.binding.tvProductName.text.toString())
        assertEquals("20 " + context.getString(R.string.label_coins), details.binding.tvTransactionValue.text.toString())
        assertEquals(View.VISIBLE, details.binding.cardOrderDetail.visibility)
        details.binding.cardConnect.performClick()
        val help = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertTrue(help.dataString!!.startsWith("https://wa.me/") && help.dataString!!.endsWith(intent.getParcelableExtra<com.fendavo.data.remote.response.TransactionHistoryData>("EXTRA_TRANSACTION_DATA")!!.id))
    }

    @Test
    fun backFromAnotherTabReturnsHomeWhereTwoQuickPressesCloseTheApp() {
        val main = main("9000001111")
        shadowOf(Looper.getMainLooper()).idle()
        main.binding.bottomNavigation.selectedItemId = R.id.navigationCoding
        shadowOf(Looper.getMainLooper()).idle()
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigationHome, main.binding.bottomNavigation.selectedItemId)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<K8CoursesFragment>().single().isVisible)
        assertFalse(main.isFinishing)

        // On Home a press only asks for another; after two seconds the next press asks again.
        main.onBackPressed()
        assertEquals(context.getString(R.string.msg_click_back_again), ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_100))
        ShadowToast.reset()
        main.onBackPressed()
        assertEquals(context.getString(R.string.msg_click_back_again), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun theSpeedSheetMarksTheCurrentSpeedAndSetsTheChosenOneWhileNoQualityGivesAToast() {
        signIn("9000000001")
        val graph = (context as FendaVoApp).applicationComponent
        runBlocking { // what the course screen does before it opens a video material
            val course = graph.getApiService().getMyCourseDetails("course-1").data
            graph.getCurrentlyLearningHelper().setCourse(course)
            graph.getCurrentlyLearningHelper().setCurrentModuleId(course.modules[0].id)
            graph.getCurrentlyLearningHelper().setCurrentMaterial(course.modules[0].materials[0])
        }
        val screen = Robolectric.buildActivity(VideoActivity::class.java, VideoActivity.createIntent(context)).setup().get()
        val exo = await("the material's video player") {
            val host = screen.supportFragmentManager.findFragmentById(R.id.nativeVideoContainer) as? CommonVideoPlayerFragment
            (host?.childFragmentManager?.findFragmentById(R.id.commonVideoFragmentVideoContainer) as? ExoPlayerFragment)
                ?.takeIf { it.getBindingOrNull()?.playerView?.player != null }
        }
        fun speedSheet(): RecyclerView {
            exo.requireView().findViewById<View>(R.id.ivSpeedSelector)!!.performClick()
            return await("the speed sheet") {
                (exo.childFragmentManager.findFragmentByTag("ChooseVideoQualityBottomSheet") as? VideoSpeedDialog)
                    ?.nonNullBinding?.recyclerView?.takeIf { it.adapter?.itemCount == 5 }
            }
        }
        fun ticked(list: RecyclerView) = (0 until 5).filter { ItemVideoOptionBinding.bind(row(list, it)).ivTick.visibility == View.VISIBLE }
        val speeds = speedSheet()
        assertEquals(listOf(1), ticked(speeds))
        row(speeds, 2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1.5f, exo.getBinding().playerView.player!!.playbackParameters.speed)
        assertNull(exo.childFragmentManager.findFragmentByTag("ChooseVideoQualityBottomSheet"))
        assertEquals(listOf(2), ticked(speedSheet()))

        // The backend's stream names no qualities the player could read: the quality button only says so.
        exo.requireView().findViewById<View>(R.id.ivQualitySelector)!!.performClick()
        assertEquals(context.getString(R.string.err_no_video_quality_found), ShadowToast.getTextOfLatestToast())
    }
}
