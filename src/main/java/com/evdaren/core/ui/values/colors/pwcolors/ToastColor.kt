/*
 * Gives toast background and content colors from the current theme's grey palette. Both are read
 * through localThemeColors on each access, so they need a composition.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evdaren.core.ui.values.colors.localThemeColors

class ToastColor {

    @get:Composable
    val toastBackgroundColor: Color
        get() = localThemeColors.current.greyPaletteColors.grey_900

    @get:Composable
    val toastContentColor: Color
        get() = localThemeColors.current.greyPaletteColors.white
}
