package gestures

import android.view.ScaleGestureDetector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Pinch on the player: spreading the fingers zooms the video to fill the view, pinching them
 * together fits it back.
 */
class ZoomScaleListener(private val playerView: PlayerView) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    private var scale = 1f

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scale = 1f
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scale *= detector.scaleFactor
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        playerView.resizeMode = if (scale > 1f) {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }
}
