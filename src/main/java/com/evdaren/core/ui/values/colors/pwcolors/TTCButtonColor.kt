/*
 * Supplies the button, progress and disabled-text colors from the current theme's primary and grey
 * palettes. Each getter reads localThemeColors on access, so it must be used inside composition.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evdaren.core.ui.values.colors.localThemeColors

class TTCButtonColor {
    @get:Composable
    val buttonColor: Color
        get() = localThemeColors.current.primaryColor.primary_50

    /**
     * The progress fill uses primary_300 and its track uses primary_100, so the two are separate
     * theme shades.
     */
    @get:Composable
    val progressColor: Color
        get() = localThemeColors.current.primaryColor.primary_300

    @get:Composable
    val progressTrackColor: Color
        get() = localThemeColors.current.primaryColor.primary_100

    @get:Composable
    val disableTextColor: Color
        get() = localThemeColors.current.greyPaletteColors.grey_400
}
