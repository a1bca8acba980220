/*
 * Extends the ExoPlayer PlayerView with touch gestures. Every touch on the root view goes to a
 * double-tap-aware gesture detector and to a scale detector, and the touch listener always reports
 * the event as consumed. A confirmed single tap toggles the playback controls. A double tap seeks
 * five seconds forward or back and also notifies customNativePlayerTouchListener. release drops
 * the gesture listener and the external listener reference.
 */
package com.fendavo.ui.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.view.GestureDetectorCompat
import com.google.android.exoplayer2.ui.PlayerView
import gestures.CustomNativePlayerTouchListener
import gestures.ZoomScaleListener

/**
 * Seek step in milliseconds for one double tap.
 */
private const val SEEK_INTERVAL = 5000L

class CustomNativePlayerView constructor(context: Context, attrs: AttributeSet) : PlayerView(context, attrs) {

    private var scaleDetector: ScaleGestureDetector? = null
    private var gestureListener: PlayerGestureListener? = null
    private val gestureDetector: GestureDetectorCompat

    init {
        // ZoomScaleListener is given the root view cast to PlayerView, so the root must be a
        // PlayerView or this cast throws.
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(rootView as PlayerView))
        gestureListener = PlayerGestureListener()
        gestureDetector = GestureDetectorCompat(context, gestureListener!!)
        rootView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            scaleDetector?.onTouchEvent(event)

            return@setOnTouchListener true
        }
    }

    fun release() {
        gestureListener = null
        customNativePlayerTouchListener = null
    }

    var customNativePlayerTouchListener: CustomNativePlayerTouchListener? = null

    private inner class PlayerGestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Runs only after the detector rules out a double tap, so a double tap never toggles
            // the controls.
            if (isControllerVisible) {
                hideController()
            } else {
                showController()
            }

            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Taps right of centre seek forward and all others seek back. For example, at position 12000
            // the seek goes to 17000 or 7000. A null player does nothing.
            if (e.x > rootView.measuredWidth / 2) {
                customNativePlayerTouchListener?.onDoubleTapSeek(true, e)
                player?.seekTo(player?.currentPosition?.plus(SEEK_INTERVAL) ?: 0L)
            } else {
                customNativePlayerTouchListener?.onDoubleTapSeek(false, e)
                player?.seekTo(player?.currentPosition?.minus(SEEK_INTERVAL) ?: 0L)
            }
            return false
        }
    }
}
