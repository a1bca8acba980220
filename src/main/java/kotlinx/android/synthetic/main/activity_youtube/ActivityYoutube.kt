// The views of layout activity_youtube, as the screens that import this package use them.
package kotlinx.android.synthetic.main.activity_youtube

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendavo.R
import com.google.android.youtube.player.YouTubePlayerView

/**
 * Each getter looks up its id afresh with findViewById and asserts non-null, so reading any of
 * them before setContentView, or from an activity showing another layout, throws
 * NullPointerException.
 */
val Activity.ivUpcomingVideoThumbnail: ImageView
    get() = findViewById<ImageView>(R.id.ivUpcomingVideoThumbnail)!!

val Activity.pbPlayer: ProgressBar
    get() = findViewById<ProgressBar>(R.id.pbPlayer)!!

val Activity.pbPlaylist: ProgressBar
    get() = findViewById<ProgressBar>(R.id.pbPlaylist)!!

val Activity.rvPlaylist: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvPlaylist)!!

val Activity.tvUpcomingVideoTitle: TextView
    get() = findViewById<TextView>(R.id.tvUpcomingVideoTitle)!!

val Activity.tvVideoTitle: TextView
    get() = findViewById<TextView>(R.id.tvVideoTitle)!!

val Activity.viewRvBottom: View
    get() = findViewById<View>(R.id.viewRvBottom)!!

val Activity.viewTitleBottom: View
    get() = findViewById<View>(R.id.viewTitleBottom)!!

/**
 * The result is cast to YouTubePlayerView, so the id must name a view of that class in the layout
 * or the read fails with ClassCastException.
 */
val Activity.youtubePlayer: YouTubePlayerView
    get() = findViewById<YouTubePlayerView>(R.id.youtubePlayer)!!
