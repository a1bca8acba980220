package app.ui.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Nudges an arrow sideways and back, over and over, until the view's animation is cleared.
 */
object ArrowAnimator {

    fun animate(view: View, duration: Long) {
        val animation = TranslateAnimation(0f, view.resources.displayMetrics.density * 6, 0f, 0f)
        animation.duration = duration
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        view.startAnimation(animation)
    }
}
