package common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/** A left-to-right gradient of these colours with rounded corners; with [withAlpha], the colours at 10% alpha. */
fun List<String>.gradient(radius: Float, withAlpha: Boolean = false): GradientDrawable {
    val colors = map { Color.parseColor(it).let { c -> if (withAlpha) c.withAlpha(0.1) else c } }
    return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
        (if (colors.size == 1) colors + colors else colors).toIntArray()).apply { cornerRadius = radius }
}

/** This colour with its alpha set to [alpha] (0..1). */
fun Int.withAlpha(alpha: Double): Int =
    Color.argb((alpha * 255).toInt(), Color.red(this), Color.green(this), Color.blue(this))

/** Tags are colours: the text takes the first. */
fun TextView.setTags(tags: List<String>) {
    tags.firstOrNull()?.let { setTextColor(Color.parseColor(it)) }
}

/** Brings [position] to the start of the list, smoothly or at once. */
fun LinearLayoutManager.scrollTo(context: Context, position: Int, smooth: Boolean) {
    if (position < 0) return
    if (!smooth) scrollToPositionWithOffset(position, 0)
    else startSmoothScroll(object : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference() = SNAP_TO_START
    }.apply { targetPosition = position })
}
