/*
 * Supplies button, progress and disabled-text colors, each read from the current theme colors
 * inside a composable getter, so every read reflects the theme in effect at the call site.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import com.obvovo.base.baseColor.localThemeColors

open class TTCButtonColor {
    val buttonColor @Composable get() = localThemeColors.current.primaryColor.primary_50
    val progressColor @Composable get() = localThemeColors.current.primaryColor.primary_300
    val progressTrackColor @Composable get() = localThemeColors.current.primaryColor.primary_100
    val disableTextColor @Composable get() = localThemeColors.current.greyPaletteColors.grey_400
}
