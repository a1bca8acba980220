package util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * A gradient through the given colour strings ("#RRGGBB"), left to right when horizontal, else top
 * to bottom.
 */
fun gradientDrawable(colors: List<String>, cornerRadius: Float, horizontal: Boolean) =
    GradientDrawable(
        if (horizontal) GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM,
        colors.map { Color.parseColor(it) }.toIntArray()
    ).apply { this.cornerRadius = cornerRadius }
