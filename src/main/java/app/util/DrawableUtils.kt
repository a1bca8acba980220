/*
 * Builds a GradientDrawable from a list of color strings, each parsed by parseColorOr, with a
 * chosen orientation and optional rounded corners.
 */
package app.util

import android.graphics.drawable.GradientDrawable

fun createGradientDrawable(
    backgroundColors: List<String>,
    cornerRadius: Float = 16f,
    roundCorners: Boolean = true,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT

) : GradientDrawable {

    val gradientColors = IntArray(backgroundColors.size).also {
        for (i in backgroundColors.indices) {
            it[i] = 0
        }
    }

    for (i in backgroundColors.indices) {
        val color = parseColorOr(backgroundColors[i])
        gradientColors[i] = color
    }

    val gradientDrawable = GradientDrawable(gradientOrientation, gradientColors)
    // When roundCorners is false, the cornerRadius argument is ignored and the drawable keeps its
    // default corners.
    if (roundCorners) gradientDrawable.cornerRadius = cornerRadius
    return (gradientDrawable)
}
