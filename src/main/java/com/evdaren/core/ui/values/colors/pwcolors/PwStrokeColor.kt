/*
 * Groups stroke colors as open composable getters that read PwColors on every access, so a
 * subclass can override any shade.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

open class PwStrokeColor {
    open val strokeDark: Color @Composable get() = PwColors.stroke_100
    open val strokeMedium: Color @Composable get() = PwColors.stroke_75
    open val strokeLight: Color @Composable get() = PwColors.stroke_50
    open val strokeExtraLight: Color @Composable get() = PwColors.stroke_25
    /**
     * Maps to PwColors.colorWhite rather than a numbered stroke entry.
     */
    open val strokeWhite: Color @Composable get() = PwColors.colorWhite
}
