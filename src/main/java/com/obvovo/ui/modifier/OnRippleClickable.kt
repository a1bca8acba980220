/*
 * Makes an element clickable with a bounded or unbounded ripple tinted grey 600 at half alpha,
 * taken from the current theme. Using composed lets it read theme locals and remember state for
 * each use.
 */
package com.obvovo.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.obvovo.base.baseColor.LocalThemeColors

fun Modifier.onRippleClickable(
    bounded: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    val themeColors = LocalThemeColors.current
    val rippleIndicator = ripple(bounded, color = themeColors.greyPaletteColors.grey_600.copy(0.5f))
    // Remembered, so one interaction source survives recomposition.
    val source = remember { MutableInteractionSource() }
    this.clickable(
        interactionSource = source,
        indication = rippleIndicator,
        onClick = remember(onClick) { { onClick() } }
    )
}
