package com.fendavo.utils.common

import android.graphics.drawable.GradientDrawable
import app.util.createGradientDrawable

/** Gradient backgrounds from colour strings, left to right or top to bottom. */
object GradientHelper {
    fun create(colors: List<String>, isHorizontal: Boolean): GradientDrawable = createGradientDrawable(
        colors,
        gradientOrientation = if (isHorizontal) GradientDrawable.Orientation.LEFT_RIGHT else GradientDrawable.Orientation.TOP_BOTTOM
    )
}
