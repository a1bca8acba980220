package gestures

import android.view.MotionEvent

/**
 * Told of each double tap on CustomNativePlayerView: forward for taps right of centre.
 */
interface CustomNativePlayerTouchListener {
    fun onDoubleTapSeek(forward: Boolean, event: MotionEvent)
}
