package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

open class PwGreyColors {
    val white: Color
        @Composable get() = PwColors.colorWhite

    val black: Color
        /**
         * Points at the grey_900 constant rather than a separate black value, so changing grey_900
         * also changes black.
         */
        @Composable get() = PwColors.grey_900

    val grey_900: Color
        @Composable get() = PwColors.grey_900

    val grey_800: Color
        @Composable get() = PwColors.grey_800

    val grey_700: Color
        @Composable get() = PwColors.grey_700

    val grey_600: Color
        @Composable get() = PwColors.grey_600

    val grey_500: Color
        @Composable get() = PwColors.grey_500

    val grey_400: Color
        @Composable get() = PwColors.grey_400

    val grey_300: Color
        @Composable get() = PwColors.grey_300

    val grey_200: Color
        @Composable get() = PwColors.grey_200

    val grey_100: Color
        @Composable get() = PwColors.grey_100

    val grey_50: Color
        @Composable get() = PwColors.grey_50

    val grey_10: Color
        @Composable get() = PwColors.grey_10

    /**
     * Backed by the grey_F3F4F6 constant, not a step of the numbered grey scale.
     */
    val grey_A: Color
        @Composable get() = PwColors.grey_F3F4F6

    val grey_6: Color
        @Composable get() = PwColors.grey_6
}
