package playerhelper

import app.home.model.VideoQuality
import com.ralronia.aegis.player.TrackInfo
import com.ralronia.aegis.player.VdoPlayer
import java.util.Locale

/**
 * What VdoPlayerControl tells its host: the duration once the media is prepared, and taps on the
 * speed, language and quality selectors.
 */
interface CipherControlListener {
    fun onDurationChanged(duration: Long)
    fun onSpeedClick()
    fun onLanguageClick()
    fun onQualityClick(videoQualities: List<VideoQuality>)
}

/**
 * Milliseconds as m:ss, or h:mm:ss from one hour on; for example 65000 gives 1:05.
 */
fun Int.formatTime(): String {
    val totalSeconds = this / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds / 60 % 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}

/**
 * The player's video tracks as qualities, the selected one marked current.
 */
fun VdoPlayer.playbackInfo(): List<VideoQuality> {
    val selected = selectedTracks.orEmpty()
    return tracks.orEmpty().filter { it.type == TrackInfo.TYPE_VIDEO }
        .map { VideoQuality(it.width, it.height, it in selected) }
}
