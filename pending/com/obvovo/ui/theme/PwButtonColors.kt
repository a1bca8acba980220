package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import com.obvovo.base.baseColor.localThemeColors

/**
 * Holds no state. Every getter reads localThemeColors.current on each call, so colors follow
 * whichever theme is provided at the call site and can only be read during composition.
 */
class PwButtonColors {

    val primaryButtonColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    val primaryDisableButtonColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_100

    val primaryButtonTextColor: Long
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    val primaryDisabledTextColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_50

    val secondaryButtonColor: Long
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    /**
     * Same white as the enabled background, so a disabled secondary button differs only by its
     * text and border colors.
     */
    val secondaryDisableButtonColor: Long
        @Composable
        get() = localThemeColors.current.greyPaletteColors.white

    val secondaryButtonTextColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    val secondaryDisabledTextColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_100

    val tertiaryButtonColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_50

    /**
     * Enabled and disabled tertiary backgrounds are both primary_50, so the disabled state shows
     * only through tertiaryDisabledTextColor.
     */
    val tertiaryDisableButtonColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_50

    val tertiaryButtonTextColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    val tertiaryDisabledTextColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_200

    val buttonBorderColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_500

    val disabledButtonBorderColor: Long
        @Composable
        get() = localThemeColors.current.primaryColor.primary_100

    val lowFocusButtonBorderColor: Long
        @Composable
        get() = localThemeColors.current.pwStrokeColor.strokeLight

    val lowFocusDisabledBorderColor: Long
        @Composable
        get() = localThemeColors.current.pwStrokeColor.strokeExtraLight

    val lowFocusButtonTextColor: Long
        @Composable
        get() = localThemeColors.current.textPaletteColors.body_text_1_AAA

    val lowFocusDisabledTextColor: Long
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_200

    val darkButtonColor: Long
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_900

    val darkDisableButtonColor: Long
        @Composable
        get() = localThemeColors.current.greyPaletteColors.grey_500

    val darkButtonTextColor: Long
        @Composable
        get() = localThemeColors.current.textPaletteColors.primaryText

    val successButtonColor: Long
        @Composable
        get() = localThemeColors.current.successColors.success_600

    val successButtonTextColor: Long
        @Composable
        get() = localThemeColors.current.textPaletteColors.primaryText
}
