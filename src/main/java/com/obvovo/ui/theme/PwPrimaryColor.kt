package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * It creates [Color] based on [PwColors] colors to be used inside the UI components
 */
internal class PwPrimaryColor() {
    val primary_900 @Composable get() = PwColors.blue_140D52
    val primary_800 @Composable get() = PwColors.blue_211774
    val primary_700 @Composable get() = PwColors.blue_312596
    val primary_600 @Composable get() = PwColors.blue_4437B8
    val primary_500 @Composable get() = PwColors.blue_5A4BDA
    val primary_400 @Composable get() = PwColors.blue_7363FC
    val primary_300 @Composable get() = PwColors.blue_9387FF
    val primary_200 @Composable get() = PwColors.blue_B2A9FF
    val primary_100 @Composable get() = PwColors.blue_D2CCFF
    val primary_50 @Composable get() = PwColors.blue_F1EFFF
    /**
     * Delegates to primary_500, so it follows any change to that shade.
     */
    val primary_AA @Composable get() = primary_500

    /**
     * Color.Unspecified means no color, so the component falls back to its default.
     */
    val color_unspecified @Composable get() = Color.Unspecified
}
