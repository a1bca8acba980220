package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable

/**
 * The explicit Long type means each referenced PwColors entry must be a Long value.
 */
class PwStrokeColor {
    val strokeDark: Long @Composable get() = PwColors.stroke_100
    val strokeMedium: Long @Composable get() = PwColors.stroke_75
    val strokeLight: Long @Composable get() = PwColors.stroke_50
    val strokeExtraLight: Long @Composable get() = PwColors.stroke_25
    val strokeWhite: Long @Composable get() = PwColors.colorWhite
}
