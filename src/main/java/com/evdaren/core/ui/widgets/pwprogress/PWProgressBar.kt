/*
 * Draws a horizontal progress bar: a clipped, diagonally striped track with a second striped box
 * laid over it, whose width follows the progress fraction. Both layers use the same shape. Both
 * get their stripes from createStripeBrush, which turns a stripe width in dp into a repeating
 * hard-edged gradient. Colours and corner radius default to values from the theme and dimension
 * composition locals.
 */
package com.evdaren.core.ui.widgets.pwprogress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.dimension.LocalDimensions

/**
 * progress is the filled share of the track's width, so 0.45 fills 45% of it.
 */
@Composable
fun PWProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    color1: Color = LocalThemeColors.current.customColors.progressTimerColor.progressColor1,
    color2: Color = LocalThemeColors.current.customColors.progressTimerColor.progressColor2,
    pathColor1: Color = LocalThemeColors.current.customColors.progressTimerColor.progressPathColor1,
    pathColor2: Color = LocalThemeColors.current.customColors.progressTimerColor.progressPathColor2,
    shape: Shape = RoundedCornerShape(
        size = LocalDimensions.current.dp16
    )
) {
    Box(
        modifier = modifier
            .clip(shape)
            .background(
                createStripeBrush(
                    color1 = pathColor1, color2 = pathColor2,
                    width = LocalDimensions.current.dp3
                )
            )
    ) {
        // Clipped with the same shape so the fill's leading end is rounded like the track.
        Box(modifier = Modifier
            .clip(shape)
            .background(createStripeBrush(color1 = color1, color2 = color2, width = 3.dp))
            .fillMaxHeight()
            .fillMaxWidth(progress)
        )
    }
}

// Diagonal two-colour stripes, repeating every two stripe widths.
@Composable
private fun createStripeBrush(color1: Color, color2: Color, width: Dp): Brush {
    // Converted with the current density, so 3dp at density 2 gives 6 px.
    val stripeWidthPx = with(LocalDensity.current) { width.toPx() }
    val gradientWidth = (2 * stripeWidthPx).toFloat()

    // Both stops sit at 0.5, so the colours switch sharply instead of blending. With 6 px stripes
    // the tile runs 12 px, half color2 and half color1, then repeats.
    return Brush.linearGradient(
        colorStops = arrayOf(
            stripeWidthPx / gradientWidth to color2,
            stripeWidthPx / gradientWidth to color1),
        start = Offset(0f, 16.5f),
        end = Offset(gradientWidth, gradientWidth),
        tileMode = TileMode.Repeated
    )
}

/**
 * Previews the bar at 45% in light and dark themes with the default colours.
 */
@Composable
@PreviewLightDark
fun Previ() {
    PWProgressBar(
        modifier = Modifier.padding(4.dp),
        progress = 0.45f
    )
}
