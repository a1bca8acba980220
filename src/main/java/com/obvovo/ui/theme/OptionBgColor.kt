/*
 * Maps answer-option states (selected, correct, incorrect, unselected, hint) to background colors.
 * Each getter reads localThemeColors.current when it is accessed, so the result follows the active
 * theme's palettes.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.obvovo.base.baseColor.localThemeColors

class OptionBgColor {
    val selectedOptionBgColor: Color
        @Composable get() = localThemeColors.current.primaryColor.primary_50

    val selectedCorrectOptionBgColor: Color
        @Composable get() = localThemeColors.current.successColors.success_10

    val selectedIncorrectBgColor: Color
        @Composable get() = localThemeColors.current.errorColors.error_10

    val notSelectedOptionBgColor: Color
        @Composable get() = localThemeColors.current.greyPaletteColors.white

    val hintOptionBgColor: Color
        @Composable get() = localThemeColors.current.warningColors.warning_10

    /**
     * This resolves to the same white as notSelectedOptionBgColor, so this state and an unselected
     * option share one background.
     */
    val sscSelectedOptionBgColor: Color
        @Composable get() = localThemeColors.current.greyPaletteColors.white
}
