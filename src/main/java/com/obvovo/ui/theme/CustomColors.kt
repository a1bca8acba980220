/*
 * Collects the app's extra color sets in one holder, which callers reach through the nested
 * properties. Each nested color class is created once per CustomColors instance.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.obvovo.base.baseColor.localThemeColors

class CustomColors {
    val optionBgColor = OptionBgColor()

    val toastColor = ToastColor()

    val questionBorderColor = QuestionBorderColor()

    val progressTimerColor = ProgressTimerColor()

    val ttcButtonColor = TTCButtonColor()

    val accordionColor = AccordionColor()

    /**
     * This color follows the current theme's grey palette, while secondaryBlueColor below is a
     * fixed PwColors value.
     */
    val audioBorderColor: Color
        @Composable get() = localThemeColors.current.greyPaletteColors.grey_10

    val secondaryBlueColor: Color
        @Composable get() = PwColors.blue_1570EF
}
