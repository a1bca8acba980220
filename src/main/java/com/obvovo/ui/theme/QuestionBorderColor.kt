/*
 * Supplies border colors for answer options and hints. Each one is read from the current theme
 * colors inside a composable getter, so it follows whichever theme is provided where it is used.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import com.obvovo.base.baseColor.localThemeColors

open class QuestionBorderColor {
    val selectedOptionCorrectBorderColor @Composable get() = localThemeColors.current.successColors.success_500
    val selectedIncorrectOptionBorderColor @Composable get() = localThemeColors.current.errorColors.error_500
    val selectedOptionBorderColor @Composable get() = localThemeColors.current.primaryColor.primary_600
    val notSelectedOptionBorderColor @Composable get() = localThemeColors.current.pwStrokeColor.strokeDark
    val hintBorderColor @Composable get() = localThemeColors.current.warningColors.warning_500
    /**
     * The selected border here reuses the dark stroke that notSelectedOptionBorderColor also
     * returns, while the unselected one gets the light stroke.
     */
    val sscSelectedOptionBorderColor @Composable get() = localThemeColors.current.pwStrokeColor.strokeDark
    val sscNotSelectedOptionBorderColor @Composable get() = localThemeColors.current.pwStrokeColor.strokeLight
}
