/*
 * Provides the progress timer's fill and track colours, which are read straight from PwLightColor.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable

open class ProgressTimerColor {
    /**
     * Because these colours are not read through LocalThemeColors, providing a different palette
     * leaves them unchanged; both fills use success_300.
     */
    open val progressColor1
        @Composable
        get() = PwLightColor.successColors.success_300

    open val progressColor2
        @Composable
        get() = PwLightColor.successColors.success_300

    open val progressPathColor1
        @Composable
        get() = PwLightColor.greyPaletteColors.grey_10

    open val progressPathColor2
        @Composable
        get() = PwLightColor.greyPaletteColors.grey_10
}
