/*
 * Shows a Lottie view, plays the celebrate animation in it and, when asked, hides the view again
 * once the animation ends, using a listener attached after playback starts.
 */
package app.util

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.fendavo.R

object CelebrationAnimator {

    /**
     * Hides the given view at the end only when hideOnEnd is true; start, repeat and cancel do
     * nothing.
     */
    class VisibilityAnimatorListener(
        private val hideOnEnd: Boolean,
        private val lottie: LottieAnimationView
        ) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            if (hideOnEnd) {
                lottie.visibility = View.GONE
            }
        }
    }

    fun playCelebration(lottie: LottieAnimationView, shouldHide: Boolean) {
        lottie.visibility = View.VISIBLE
        lottie.setAnimation(R.raw.celebrate)
        lottie.playAnimation()

        // Clearing first keeps listeners from earlier calls on the same view from piling up, so
        // one listener decides the visibility.
        lottie.removeAllAnimatorListeners()
        lottie.addAnimatorListener (
            VisibilityAnimatorListener(shouldHide, lottie)
        )
    }
}
