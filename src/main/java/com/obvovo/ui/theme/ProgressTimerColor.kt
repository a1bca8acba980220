/*
 * Supplies progress-timer colors from the fixed PwLightColor palette rather than localThemeColors,
 * so they stay the same when the theme changes.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ProgressTimerColor {
    val progressColor1: Color
        @Composable get() = PwLightColor.successColors.success_300

    /**
     * Like progressColor1, this resolves to success_300, so both progress colors are the same.
     */
    val progressColor2: Color
        @Composable get() = PwLightColor.successColors.success_300

    val progressPathColor1: Color
        @Composable get() = PwLightColor.greyPaletteColors.grey_10

    val progressPathColor2: Color
        @Composable get() = PwLightColor.greyPaletteColors.grey_10
}
