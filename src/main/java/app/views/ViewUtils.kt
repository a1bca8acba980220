package app.views

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.fendavo.R

object ViewUtils {
    /**
     * Sets the fall-down layout animation on the list and schedules it, so the items laid out
     * next (after the adapter's refresh) animate in.
     */
    fun runLayoutAnimation(recyclerView: RecyclerView) {
        recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_fall_down)
        recyclerView.scheduleLayoutAnimation()
    }
}
