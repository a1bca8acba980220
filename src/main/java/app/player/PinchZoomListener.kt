package app.player

import android.view.ScaleGestureDetector
import androidx.media3.ui.PlayerView

class PinchZoomListener(private val player: PlayerView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    private var scaleFactor = 0.0f

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Returning true tells the detector we are handling this gesture.
        return true
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Record the scale factor while the gesture is happening.
        scaleFactor = detector.scaleFactor
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        // When the user lifts their fingers, apply the change.
        if (scaleFactor > 1f) {
            // User zoomed in... Zoom mode (4).
            // This fills the view and crops the video to keep its aspect ratio.
            player.setResizeMode(4)
        } else {
            // User zoomed out... Use standard Fit mode (0).
            // This keeps the video's original aspect ratio without cropping.
            player.setResizeMode(0)
        }
    }
}
