/*
 * Exposes the grey palette as composable getters that return fixed PwColors values, plus white,
 * black and an unspecified color.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

open class PwGreyColors {
    val white @Composable get() = PwColors.color_white
    /**
     * black has no color of its own: it returns grey_900, the same value as the grey_900 getter
     * below.
     */
    val black @Composable get() = PwColors.grey_900

    val grey_900 @Composable get() = PwColors.grey_900
    val grey_800 @Composable get() = PwColors.grey_800
    val grey_700 @Composable get() = PwColors.grey_700
    val grey_600 @Composable get() = PwColors.grey_600
    val grey_500 @Composable get() = PwColors.grey_500
    val grey_400 @Composable get() = PwColors.grey_400
    val grey_300 @Composable get() = PwColors.grey_300
    val grey_200 @Composable get() = PwColors.grey_200
    val grey_100 @Composable get() = PwColors.grey_100
    val grey_50 @Composable get() = PwColors.grey_50
    val grey_10 @Composable get() = PwColors.grey_10

    val grey_A @Composable get() =PwColors.grey_A
    val grey_6 @Composable get() =PwColors.grey_6

    /**
     * Returns Compose's Color.Unspecified marker rather than a PwColors entry, so a caller can
     * fall back to its default color.
     */
    val color_unspecified @Composable get() =Color.Unspecified
}
