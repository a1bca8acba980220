package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable

open class PwErrorColor {
    val error_900: Long
        @Composable get() = PwColors.red_450E13

    val error_800: Long
        @Composable get() = PwColors.red_63141B

    val error_700: Long
        @Composable get() = PwColors.red_821B23

    val error_600: Long
        @Composable get() = PwColors.red_A0212C

    val error_500: Long
        @Composable get() = PwColors.red_BF2734

    val error_400: Long
        @Composable get() = PwColors.red_C94A54

    val error_300: Long
        @Composable get() = PwColors.red_D36C75

    val error_200: Long
        @Composable get() = PwColors.red_DE8F95

    val error_100: Long
        @Composable get() = PwColors.red_E8B1B6

    val error_10: Long
        @Composable get() = PwColors.red_FEE7E9

    /**
     * Resolves to the same constant as error_500. Retargeting error_500 leaves this one unchanged.
     */
    val error_AA: Long
        @Composable get() = PwColors.red_BF2734
}
