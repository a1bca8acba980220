/*
 * Covers two arenas. For practice, openPracticeArena signs in, opens comp-0's detail, clicks its
 * practice button and builds JalsaRexActivity from the started intent; the practice tests then
 * send SAVE or HINT through the arena's "Native" bridge. For the live competition, the tests
 * register on comp-1, wait for the StartCompetitionBottomSheet, and then wait for FenlaRaActivity
 * to be started. One of them starts it directly, and the other only after the detail screen is
 * paused, stopped, restarted and resumed.
 */
package com.fendavo.ui

import android.view.View
import android.widget.TextView
import app.helper.NativeActionCallback
import app.player.ExoPlayerFragment
import com.fendavo.R
import com.fendavo.ui.competition.competitiondetail.CompetitionDetailActivity
import com.fendavo.ui.competition.fenlara.live.FenlaRaActivity
import com.fendavo.ui.competition.fenlara.practice.JalsaRexActivity
import com.fendavo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import video.CommonVideoPlayerFragment

/** Competition arenas: a past competition's "practice now" opens the practice arena, whose page's SAVE action reaches the backend
 * (PUT competition/practice/save) and whose HINT action plays the practice's hint video, muted. Registering for a live competition
 * shows the start sheet, whose countdown opens the live arena, which fetches the competition's game from the backend and loads it
 * in its WebView. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CompetitionArenaTest : SignedInFlow() {
    private fun openPracticeArena(phone: String): JalsaRexActivity {
        // MainActivity is set up after sign-in and before the detail screen; its controller is not
        // kept.
        Robolectric.buildActivity(MainActivity::class.java, signIn(phone)).setup()
        val detail = Robolectric.buildActivity(CompetitionDetailActivity::class.java,
            CompetitionDetailActivity.createIntent(context, "comp-0")).setup().get()
        // Waiting for tvTopic to be filled shows that the competition has loaded before the
        // practice button is checked.
        await("the competition") { detail.findViewById<TextView>(R.id.tvTopic)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        await("the practice button") { detail.binding.btnPracticeNow.takeIf { it.visibility == View.VISIBLE } }.performClick()
        // nextStartedActivity stays null until the click starts a screen, so await polls until it
        // does.
        val opened = await("the practice arena") { shadowOf(detail).nextStartedActivity }
        assertEquals(JalsaRexActivity::class.java.name, opened.component?.className)
        return Robolectric.buildActivity(JalsaRexActivity::class.java, opened).setup().get()
    }

    @Test
    fun practiceNowOpensThePracticeArenaAndItsSaveReachesTheBackend() {
        val arena = openPracticeArena("9000000041")
        val bridge = shadowOf(arena.binding.webView).getJavascriptInterface("Native") as NativeActionCallback
        // submittedLiveData turning true is taken as the practice save having reached the backend.
        bridge.transfer("""{"type":"SAVE","data":"{}","addon":"moveForward()","extra":"40"}""")
        await("the saved practice") { arena.viewModel.submittedLiveData.value?.takeIf { it } }
    }

    @Test
    fun thePracticePagesHintPlaysTheHintVideoFromTheBackend() {
        // Gives every data source default media info, so ShadowMediaPlayer accepts the hint
        // video's source instead of failing on an unknown one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val arena = openPracticeArena("9000000043")
        val bridge = shadowOf(arena.binding.webView).getJavascriptInterface("Native") as NativeActionCallback
        bridge.transfer("""{"type":"HINT"}""")
        // The player sits three fragments deep: the BlankDialogFragment, its
        // CommonVideoPlayerFragment in clVideo, then that host's ExoPlayerFragment; a missing
        // level yields null and await retries.
        val player = await("the hint video") {
            val dialog = arena.supportFragmentManager.findFragmentByTag("BlankDialogFragment")
            val host = dialog?.childFragmentManager?.findFragmentById(R.id.clVideo) as? CommonVideoPlayerFragment
            val exo = host?.childFragmentManager?.findFragmentById(R.id.commonVideoFragmentVideoContainer) as? ExoPlayerFragment
            exo?.getBindingOrNull()?.playerView?.player
        }
        assertEquals("http://127.0.0.1/media/video-1.mpd", player.currentMediaItem?.localConfiguration?.uri.toString())
        // A volume of exactly 0 confirms that the hint video plays muted.
        assertEquals(0f, player.volume, 0f)
    }

    @Test
    fun registeringForALiveCompetitionShowsTheStartSheetWhichOpensTheArenaWithItsGame() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000042")).setup()
        val detail = Robolectric.buildActivity(CompetitionDetailActivity::class.java,
            CompetitionDetailActivity.createIntent(context, "comp-1")).setup().get()
        // The button is matched by its "register now" label, which also waits for the competition
        // to load.
        await("the register button") { detail.binding.btnCompetition.takeIf { it.text == context.getString(R.string.label_register_now) } }
            .performClick()
        val sheet = await("the start sheet") { detail.supportFragmentManager.findFragmentByTag("StartCompetitionBottomSheet")?.view }
        assertEquals(context.getString(R.string.label_competition_started), sheet.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        // Each poll removes one started intent, and takeIf drops any intent that is not
        // FenlaRaActivity, so polling goes on until the live arena is started.
        val opened = await("the live arena") { shadowOf(detail).nextStartedActivity?.takeIf { it.component?.className == FenlaRaActivity::class.java.name } }
        val arena = Robolectric.buildActivity(FenlaRaActivity::class.java, opened).setup().get()
        val page = await("the game page") { shadowOf(arena.binding.webView).lastLoadedUrl }
        assertTrue(page.endsWith("/game/index.html"))
        assertTrue(java.io.File(page.removePrefix("file:///")).readText().contains("Weekly maze race"))
    }

    @Test
    fun theStartSheetsCountdownStillOpensTheArenaAfterTheUserLeavesAndReturns() {
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000044")).setup()
        val controller = Robolectric.buildActivity(CompetitionDetailActivity::class.java,
            CompetitionDetailActivity.createIntent(context, "comp-1")).setup()
        val detail = controller.get()
        await("the register button") { detail.binding.btnCompetition.takeIf { it.text == context.getString(R.string.label_register_now) } }
            .performClick()
        await("the start sheet") { detail.supportFragmentManager.findFragmentByTag("StartCompetitionBottomSheet")?.view }
        // Pausing and stopping, then starting and resuming the detail screen while the sheet
        // counts down; the test passes only if the countdown still starts FenlaRaActivity
        // afterwards.
        controller.pause().stop()
        controller.start().resume()
        await("the live arena") { shadowOf(detail).nextStartedActivity?.takeIf { it.component?.className == FenlaRaActivity::class.java.name } }
    }
}
