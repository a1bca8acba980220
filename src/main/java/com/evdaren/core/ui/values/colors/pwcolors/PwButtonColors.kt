/*
 * Maps each button style and state to a color taken from the theme colors supplied through
 * localThemeColors. Every getter is @Composable, so a value can only be read during composition
 * and follows whichever theme is current at the call site. The class is open, so a subclass can
 * override any single color and keep the rest.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable
import com.evdaren.core.ui.values.colors.localThemeColors

open class PwButtonColors {
    open val primaryButtonColor
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    open val primaryDisableButtonColor
        @Composable
        get() = localThemeColors.current.primaryColor.primary_100

    open val primaryButtonTextColor
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    /**
     * This is the same value as the enabled text color, so a disabled primary button differs from
     * an enabled one only by its background.
     */
    open val primaryDisabledTextColor
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    open val secondaryButtonColor
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    /**
     * This matches the enabled background, so the disabled secondary state shows only through its
     * text color.
     */
    open val secondaryDisableButtonColor
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    open val secondaryButtonTextColor
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    open val secondaryDisabledTextColor
        @Composable
        get() = localThemeColors.current.primaryColor.primary_100

    open val tertiaryButtonColor
        @Composable
        get() = localThemeColors.current.primaryColor.primary_50

    /**
     * Unlike every other member, this one does not read the theme, so it stays the same whichever
     * theme is current.
     */
    open val tertiaryDisableButtonColor @Composable get() = PwColors.blue_FBFAFF

    open val tertiaryButtonTextColor
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    open val tertiaryDisabledTextColor
        @Composable
        get() = localThemeColors.current.primaryColor.primary_200

    open val buttonBorderColor
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    open val disabledButtonBorderColor
        @Composable
        get() = localThemeColors.current.primaryColor.primary_100

    /**
     * The low-focus border and text colors come from the grey, stroke and text palettes rather
     * than from primaryColor.
     */
    open val lowFocusButtonBorderColor
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_100

    open val lowFocusDisabledBorderColor
        @Composable
        get() = localThemeColors.current.pwStrokeColor.strokeExtraLight

    open val lowFocusButtonTextColor
        @Composable
        get() = localThemeColors.current.textPaletteColors.body_text_1_AAA

    open val lowFocusDisabledTextColor
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_400

    open val darkButtonColor
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_900

    open val darkDisableButtonColor
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_500
}
