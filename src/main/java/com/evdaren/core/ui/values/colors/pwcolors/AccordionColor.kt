/*
 * Supplies the accordion header colour, taken from link_10 of the current palette.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import com.evdaren.core.ui.values.colors.LocalThemeColors

open class AccordionColor {
    open val headerColor
        @Composable
        get() = LocalThemeColors.current.linkColors.link_10
}
