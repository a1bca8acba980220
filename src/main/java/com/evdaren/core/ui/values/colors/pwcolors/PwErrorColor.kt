/*
 * Groups the error-red shades as @Composable getters that each return a PwColors entry, so they
 * can be read only during composition and are looked up on every read rather than stored.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

open class PwErrorColor {
    open val error_900: Color
        @Composable get() = PwColors.red_450E13

    /**
     * Not open, so a subclass cannot change this shade, unlike error_900 or error_600.
     */
    val error_800: Color
        @Composable get() = PwColors.red_63141B

    val error_700: Color
        @Composable get() = PwColors.red_821B23

    open val error_600: Color
        @Composable get() = PwColors.red_A0212C

    open val error_500: Color
        @Composable get() = PwColors.red_BF2734

    val error_400: Color
        @Composable get() = PwColors.red_C94A54

    val error_300: Color
        @Composable get() = PwColors.red_D36C75

    open val error_200: Color
        @Composable get() = PwColors.red_DE8F95

    open val error_100: Color
        @Composable get() = PwColors.red_E8B1B6

    open val error_10: Color
        @Composable get() = PwColors.red_FEE7E9

    /**
     * Returns the same PwColors entry as error_500, so the two match unless a subclass overrides
     * one of them.
     */
    open val error_AA: Color
        @Composable get() = PwColors.red_BF2734
}
