/*
 * Maps each button style (primary, secondary, tertiary, low-focus, dark, success) and its enabled
 * or disabled state to a color token from localThemeColors.current. Every property is a getter
 * marked @Composable, so it can only be read inside composable code. Each read looks the color up
 * again, and the class stores nothing. Callers pick a fill, a text and, where one exists, a border
 * property for the style and state they need.
 */
package com.obvovo.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import com.obvovo.base.baseColor.localThemeColors

/**
 * The class has no constructor arguments and no backing state, so any two instances return the
 * same colors under the same theme.
 */
class PwButtonColors {

    val primaryButtonColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    val primaryDisableButtonColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_100

    val primaryButtonTextColor: Color
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    val primaryDisabledTextColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_50

    /**
     * The enabled and disabled secondary fills resolve to the same white token, so the disabled
     * look comes only from the text and border properties.
     */
    val secondaryButtonColor: Color
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    val secondaryDisableButtonColor: Color
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    val secondaryButtonTextColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    val secondaryDisabledTextColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_100

    /**
     * The tertiary fill is primary_50 in both states, the same tone primaryDisabledTextColor uses.
     */
    val tertiaryButtonColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_50

    val tertiaryDisableButtonColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_50

    val tertiaryButtonTextColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    val tertiaryDisabledTextColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_200

    /**
     * The border pair uses primary_500 when enabled and primary_100 when disabled, matching the
     * secondary text colors.
     */
    val buttonBorderColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    val disabledButtonBorderColor: Color
        @Composable
        get() = localThemeColors.current.primaryColor.primary_100

    /**
     * Low-focus borders come from pwStrokeColor rather than primaryColor.
     */
    val lowFocusButtonBorderColor: Color
        @Composable
        get() = localThemeColors.current.pwStrokeColor.strokeLight

    val lowFocusDisabledBorderColor: Color
        @Composable
        get() = localThemeColors.current.pwStrokeColor.strokeExtraLight

    val lowFocusButtonTextColor: Color
        @Composable
        get() = localThemeColors.current.textPaletteColors.body_text_1_AAA

    val lowFocusDisabledTextColor: Color
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_200

    /**
     * The dark and success styles have no disabled text property, and their text uses primaryText
     * in every state.
     */
    val darkButtonColor: Color
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_900

    val darkDisableButtonColor: Color
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_500

    val darkButtonTextColor: Color
        @Composable
        get() = localThemeColors.current.textPaletteColors.primaryText

    val successButtonColor: Color
        @Composable
        get() = localThemeColors.current.successColors.success_600

    val successButtonTextColor: Color
        @Composable
        get() = localThemeColors.current.textPaletteColors.primaryText
}
