/*
 * Exposes fixed colors from PwColors, plus Color.Unspecified, as composable getters; none of them
 * reads localThemeColors, so they stay the same under any theme.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class BasicColors {
    val color_unspecified: Color
        @Composable get() = Color.Unspecified

    val color_000000: Color
        @Composable get() = PwColors.color_black

    val color_FFFFFF: Color
        @Composable get() = PwColors.colorWhite

    val transparent_40000000: Color
        @Composable get() = PwColors.grey_40000000

    val shadowLight: Color
        @Composable get() = PwColors.grey_B7B7B7
}
