/*
 * Exposes the error color scale, numbered 900 down to 10, as composable getters that each return a
 * fixed PwColors value.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable

open class PwErrorColor {
    val error_900 @Composable get() = PwColors.red_450E13
    val error_800 @Composable get() = PwColors.red_63141B
    val error_700 @Composable get() = PwColors.red_821B23
    val error_600 @Composable get() = PwColors.red_A0212C
    val error_500 @Composable get() = PwColors.red_BF2734
    val error_400 @Composable get() = PwColors.red_C94A54
    val error_300 @Composable get() = PwColors.red_D36C75
    val error_200 @Composable get() = PwColors.red_DE8F95
    val error_100 @Composable get() = PwColors.red_E8B1B6
    val error_10 @Composable get() = PwColors.red_FEE7E9
    /**
     * error_AA returns the same PwColors entry as error_500, so both getters give an identical
     * color.
     */
    val error_AA @Composable get() = PwColors.red_BF2734
}
