/*
 * Provides custom content for a Material Snackbar; it inflates the reward message layout into
 * itself. Because it implements ContentViewCallback, the snackbar calls animateContentIn and
 * animateContentOut when it shows or hides. On entry, the message text scales from zero to full
 * size on both axes together, overshooting slightly. There is no exit animation.
 */
package com.fendavo.ui.rewardsnackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import app.ui.binding.ItemRewardSnackbarBinding as RewardSnackbarBinding

class RewardSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    private val textView: TextView

    init {
        val binding = RewardSnackbarBinding.inflate(LayoutInflater.from(context), this)
        // Turning off padding clipping lets the text draw into the padding area while the
        // overshoot scales it past full size.
        clipToPadding = false
        textView = binding.messageText
    }

    override fun animateContentIn(animationDuration: Int, animationDelay: Int) {
        val ofX = ObjectAnimator.ofFloat(textView, SCALE_X, 0F, 1F)
        val ofY = ObjectAnimator.ofFloat(textView, SCALE_Y, 0F, 1F)
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = OvershootInterpolator()
        // A fixed 500 ms is used in place of the animationDuration and animationDelay the snackbar
        // passes in.
        animatorSet.duration = 500
        animatorSet.playTogether(ofX, ofY)
        animatorSet.start()
    }

    override fun animateContentOut(animationDuration: Int, animationDelay: Int) {}

}
