/*
 * Both tests build ExtraClassActivity with an intent from its intentFactory for the same seeded
 * session task, and they differ only in the state constant passed. With CLASS_AVAILABLE the test
 * digs through nested fragments to reach the ExoPlayer: the screen's video container holds a
 * CommonVideoPlayerFragment, which holds an ExoPlayerFragment. It then checks the player is
 * loading the backend's video while the locked overlay is hidden. With LOCKED_STATE it finds the
 * info bottom sheet by tag and compares its two texts with string resources.
 */
package com.fendavo.ui

import android.view.View
import app.bottomsheet.GenericBottomSheet
import app.home.model.StreamTaskFetchData
import app.player.ExoPlayerFragment
import app.ui.binding.LayoutGenericInfoBinding
import com.fendavo.R
import com.fendavo.ui.extraclass.ExtraClassActivity
import com.fendavo.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import video.CommonVideoPlayerFragment

/** The stream's extra class (seed task-3), opened as the stream screen opens an available one: it plays its video
 * and shows its info sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ExtraClassTest : SignedInFlow() {
    @Test
    fun availableExtraClassShowsItsVideo() {
        // Gives every data source a default MediaInfo, so the shadow media player accepts whatever
        // the screen plays.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // The main screen is set up once with the sign-in intent before the extra class screen;
        // only the latter is inspected.
        Robolectric.buildActivity(MainActivity::class.java, signIn("9000000041")).setup()
        // task-3 under stream-1 and mod-1, with type SESSION, names the seeded extra class; the
        // same four values recur in the locked test.
        val screen = Robolectric.buildActivity(ExtraClassActivity::class.java, ExtraClassActivity.intentFactory.createIntent(context,
            ExtraClassActivity.CLASS_AVAILABLE, "2026-03-07T10:00:00Z", "cur-1",
            StreamTaskFetchData("SESSION", "stream-1", "mod-1", "task-3"))).setup().get()
        // Any null link in the chain (host, inner fragment, binding, player) makes the block
        // return null, so await keeps polling until the player exists.
        val player = await("the class video") {
            val host = screen.supportFragmentManager.findFragmentById(screen.binding.videoContainer.id) as? CommonVideoPlayerFragment
            (host?.childFragmentManager?.findFragmentById(R.id.commonVideoFragmentVideoContainer) as? ExoPlayerFragment)
                ?.getBindingOrNull()?.playerView?.player
        }
        // The locked overlay being GONE confirms the available branch was taken.
        assertEquals(View.GONE, screen.binding.lockedState.layoutRoot.visibility)
        // The player's current item must point at the local backend's DASH manifest.
        assertEquals("http://127.0.0.1/media/video-1.mpd", player.currentMediaItem?.localConfiguration?.uri.toString())
    }

    @Test
    fun extraClassShowsItsInfoSheet() {
        // No main screen is built here; the sheet comes straight from the extra class screen.
        signIn("9000000041")
        val screen = Robolectric.buildActivity(ExtraClassActivity::class.java, ExtraClassActivity.intentFactory.createIntent(context,
            ExtraClassActivity.LOCKED_STATE, "2026-03-07T10:00:00Z", "cur-1",
            StreamTaskFetchData("SESSION", "stream-1", "mod-1", "task-3"))).setup().get()
        // The sheet's view is null until the fragment is created, so await polls on it.
        val sheet = await("the info sheet") {
            (screen.supportFragmentManager.findFragmentByTag("GenericInfoBottomSheet") as? GenericBottomSheet)?.view
        }
        // The layout binding is bound over the sheet's root view to reach its title and subtitle.
        val texts = LayoutGenericInfoBinding.bind(sheet)
        // Comparing against resources keeps the check independent of the text's wording or locale.
        assertEquals(context.getString(R.string.msg_bottom_sheet_extra_class_title), texts.tvTitle.text.toString())
        assertEquals(context.getString(R.string.msg_extra_class_bottom_sheet_intro), texts.tvSubTitle.text.toString())
    }
}
