/*
 * Gives the accordion header color, read from the current theme's link palette through
 * localThemeColors on each access.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.obvovo.base.baseColor.localThemeColors

class AccordionColor {
    val headerColor: Color
        @Composable get() = localThemeColors.current.linkColors.link_10
}
