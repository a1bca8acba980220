/*
 * Picks an answer option's background from the current palette according to the option's state:
 * correct, incorrect, selected, not selected, hinted, or the sscSelectedOptionBgColor case.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import com.evdaren.core.ui.values.colors.LocalThemeColors

open class OptionBgColor {
    /**
     * Each getter reads LocalThemeColors.current, so it must be called during composition and
     * follows whichever palette is provided.
     */
    open val selectedCorrectOptionBgColor
        @Composable
        get() = LocalThemeColors.current.successColors.success_10

    open val selectedIncorrectBgColor
        @Composable
        get() = LocalThemeColors.current.errorColors.error_10

    open val selectedOptionBgColor
        @Composable
        get() = LocalThemeColors.current.primaryColor.primary_50

    open val notSelectedOptionBgColor
        @Composable
        get() = LocalThemeColors.current.greyPaletteColors.white

    open val hintOptionBgColor
        @Composable
        get() = LocalThemeColors.current.warningColors.warning_10

    /**
     * Returns the same value as notSelectedOptionBgColor; overriding one of them does not change
     * the other.
     */
    open val sscSelectedOptionBgColor
        @Composable
        get() = LocalThemeColors.current.greyPaletteColors.white
}
