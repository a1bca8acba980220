/*
 * Supplies border colors for question answer options, such as selected, correct, incorrect and
 * hint states. Each getter reads localThemeColors at the moment it is accessed, so the color
 * follows whichever theme is current at the call site. The getters must be called during
 * composition because they read the CompositionLocal's current value.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.evdaren.core.ui.values.colors.localThemeColors

class QuestionBorderColor {
    @get:Composable
    val selectedOptionCorrectBorderColor: Color
        get() = localThemeColors.current.successColors.success_500

    @get:Composable
    val selectedIncorrectOptionBorderColor: Color
        get() = localThemeColors.current.errorColors.error_500

    @get:Composable
    val selectedOptionBorderColor: Color
        get() = localThemeColors.current.primaryColor.primary_600

    @get:Composable
    val notSelectedOptionBorderColor: Color
        get() = localThemeColors.current.pwStrokeColor.strokeDark

    @get:Composable
    val hintBorderColor: Color
        get() = localThemeColors.current.warningColors.warning_500

    /**
     * The ssc pair reuses stroke colors: a selected ssc option matches
     * notSelectedOptionBorderColor (strokeDark), and an unselected ssc option uses strokeLight.
     */
    @get:Composable
    val sscSelectedOptionBorderColor: Color
        get() = localThemeColors.current.pwStrokeColor.strokeDark

    @get:Composable
    val sscNotSelectedOptionBorderColor: Color
        get() = localThemeColors.current.pwStrokeColor.strokeLight
}
