/*
 * Groups component-specific colour sets. The nested groups are created once per CustomColors
 * instance, while the getters read either the current palette or fixed PwColors values.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import com.evdaren.core.ui.values.colors.LocalThemeColors

open class CustomColors {

    /**
     * A subclass can override any single group to restyle one component.
     */
    open val toastColor = ToastColor()
    open val optionBgColor = OptionBgColor()
    open val questionBorderColor = QuestionBorderColor()
    open val progressTimerColor = ProgressTimerColor()
    open val ttcButtonColor = TTCButtonColor()
    open val accordionColor = AccordionColor()

    open val audioBorderColor
        @Composable
        get() = LocalThemeColors.current.greyPaletteColors.grey_10

    open val transparentBottomSheet
        @Composable
        get() = PwColors.grey_70000000

}
