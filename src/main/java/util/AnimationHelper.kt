package util

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/** Plays the reward animations of the learning screens. */
object AnimationHelper {
    /** Plays the animation from the start; [show] also makes the view visible first. */
    fun playLottie(view: LottieAnimationView, show: Boolean) {
        if (show) view.visibility = View.VISIBLE
        view.playAnimation()
    }
}
