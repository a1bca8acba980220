/*
 * Draws a fixed-height progress bar: an outer track filled with a path brush and outlined in
 * pathColor1, holding an inner fill whose width is the fraction returned by progress. Both brushes
 * are either a horizontal gradient or, by default, repeating diagonal stripes from
 * createStripeBrush, with colours and sizes taken from theme locals.
 */
package com.obvovo.ui.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.theme.LocalDimensions

@Composable
fun PwTimerBar(
    modifier: Modifier = Modifier,
    progress: () -> Float,
    progressColor1: Color = LocalThemeColors.current.customColors.progressTimerColor.progressColor1,
    progressColor2: Color = LocalThemeColors.current.customColors.progressTimerColor.progressColor2,
    pathColor1: Color = LocalThemeColors.current.customColors.progressTimerColor.progressPathColor1,
    pathColor2: Color = LocalThemeColors.current.customColors.progressTimerColor.progressPathColor2,
    shape: Shape = RoundedCornerShape(LocalDimensions.current.dp16),
    horizontalGradient: Boolean = false,
    borderWidth: Dp = LocalDimensions.current.dp1,
    stripeWidth: Dp = LocalDimensions.current.dp3,
) {
    // When horizontalGradient is true the track blends left to right; when it is false it gets
    // hard-edged stripes of stripeWidth.
    val pathBrush = if (horizontalGradient) Brush.horizontalGradient(
        listOf(pathColor1, pathColor2)
    ) else createStripeBrush(pathColor1, pathColor2, stripeWidth)

    // Clip comes before border and background so both follow the shape; the caller's modifier
    // applies first, then the fixed height and full width.
    Box(
        modifier = modifier
            .clip(shape)
            .border(borderWidth, pathColor1, shape)
            .background(pathBrush)
            .height(LocalDimensions.current.dp10)
            .fillMaxWidth()
    ) {
        val progressBrush = if (horizontalGradient) Brush.horizontalGradient(
            listOf(progressColor1, progressColor2)
        ) else createStripeBrush(progressColor1, progressColor2, stripeWidth)

        // The fill is clipped to the same shape so its ends stay rounded; a progress of 0.25 on a
        // 200px track gives a 50px fill.
        Box(
            modifier = Modifier
                .clip(shape)
                .background(progressBrush)
                .fillMaxHeight()
                .fillMaxWidth(progress())
        )
    }
}

// Repeating diagonal stripes: two colour stops at the same position give a hard edge between the colours.
@Composable
private fun createStripeBrush(color1: Color, color2: Color, stripeWidth: Dp): Brush {
    // Converting to pixels makes the stripe period follow screen density.
    val stripeWidthValue = with(LocalDensity.current) { stripeWidth.toPx() }
    val offset = stripeWidthValue * 2
    // This is always 0.5 for a nonzero width: 3dp at density 2 is 6px, giving a 12px period and a
    // ratio of 6/12.
    val stripeWidthRatio = stripeWidthValue / offset
    // color2 fills the first half of each period and color1 the second, and Repeated tiles this
    // along the diagonal.
    return Brush.linearGradient(
        stripeWidthRatio to color2,
        stripeWidthRatio to color1,
        start = Offset(0f, 16.5f),
        end = Offset(offset, offset),
        tileMode = TileMode.Repeated
    )
}

@Preview
@Composable
fun Previ() {
    PwTimerBar(
        modifier = Modifier.padding(4.dp),
        progress = { 10f }
    )
}
