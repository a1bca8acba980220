/*
 * Draws a row of rounded page dots in which the selected dot stretches wider and takes the active
 * color. PageIndicator loops over the slots and gives each PageIndicatorView only a selected flag.
 * Each view animates its own color and width toward targets picked by that flag. When
 * selectedIndex changes, the old dot shrinks while the new one grows over the same duration.
 * Default colors and sizes come from the theme's composition locals.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.dimension.LocalDimensions

/**
 * A count of zero or less draws an empty Row, and a selectedIndex outside 0 until count leaves
 * every dot inactive; with count 3 and selectedIndex 1 the widths settle at dotSize, activeWidth,
 * dotSize.
 */
@Composable
fun PageIndicator(
    count: Int,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    activeColor: Color = LocalThemeColors.current.greyPaletteColors.grey_700,
    inactiveColor: Color = LocalThemeColors.current.greyPaletteColors.grey_100,
    dotSize: Dp = LocalDimensions.current.dp8,
    activeWidth: Dp = LocalDimensions.current.dp50,
    spacing: Dp = LocalDimensions.current.dp10,
    animationDuration: Int = 1000,
) {
    // spacedBy puts the spacing only between dots, never before the first or after the last.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        println(selectedIndex)
        for (index in 0 until count) {
            PageIndicatorView(
                isSelected = index == selectedIndex,
                activeColor = activeColor,
                inactiveColor = inactiveColor,
                dotSize = dotSize,
                activeWidth = activeWidth,
                animationDuration = animationDuration
            )
        }
    }
}

/**
 * Color and width use tweens of the same length, so both transitions finish together, and the
 * Canvas is resized each frame to the animated width.
 */
@Composable
fun PageIndicatorView(
    isSelected: Boolean,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp,
    activeWidth: Dp,
    animationDuration: Int,
    modifier: Modifier = Modifier
) {
    // ✅ Animate color change
    val colorAnim = animateColorAsState(
        targetValue = if (isSelected) activeColor else inactiveColor,
        animationSpec = tween(durationMillis = animationDuration)
    )

    // ✅ Animate width change (Dp → Dp)
    val widthAnim = animateDpAsState(
        targetValue = if (isSelected) activeWidth else dotSize,
        animationSpec = tween(durationMillis = animationDuration)
    )

    Canvas(
        modifier = modifier.size(
            width = widthAnim.value,
            height = dotSize
        )
    ) {
        // A corner radius of the full dotSize is at least half the height, which rounds both ends
        // of the bar at any width.
        drawRoundRect(
            color = colorAnim.value,
            topLeft = Offset.Zero,
            size = Size(width = widthAnim.value.toPx(), height = dotSize.toPx()),
            cornerRadius = CornerRadius(dotSize.toPx(), dotSize.toPx()) // full roundness
        )
    }
}
