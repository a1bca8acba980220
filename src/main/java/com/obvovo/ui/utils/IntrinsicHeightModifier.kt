/*
 * Tracks the tallest measured height in a shared CellHeightState and applies it as the minimum
 * height, so the element never shrinks below any earlier height.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.intrinsicHeightModifier(state: CellHeightState, density: Density): Modifier {
    return this
        .onSizeChanged {
            // Pixels become dp through the given density; for example, 120 px at density 2 gives
            // 60 dp.
            val heightDp = with(density) { it.height.toDp() }

            // A null minimum counts as 0 dp, so the first nonzero height sets it, and later
            // heights only raise it.
            if (heightDp > (state.minHeight ?: 0.dp)) {
                state.minHeight = heightDp
            }
        }
        .defaultMinSize(minHeight = state.minHeight ?: Dp.Unspecified)
}
