/*
 * Supplies the primary palette as open composable getters over PwColors blue entries, so a
 * subclass can retheme any shade. Values are looked up on each read, never stored.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * It creates [Color] based on [PwColors] colors to be used inside the UI components
 */
open class PwPrimaryColor() {
    open val primary_900: Color @Composable get() = PwColors.blue_140D52
    open val primary_800: Color @Composable get() = PwColors.blue_211774
    open val primary_700: Color @Composable get() = PwColors.blue_312596
    open val primary_600: Color @Composable get() = PwColors.blue_4437B8
    open val primary_500: Color @Composable get() = PwColors.blue_5A4BDA
    open val primary_400: Color @Composable get() = PwColors.blue_7363FC
    open val primary_300: Color @Composable get() = PwColors.blue_9387FF
    open val primary_200: Color @Composable get() = PwColors.blue_B2A9FF
    open val primary_100: Color @Composable get() = PwColors.blue_D2CCFF
    open val primary_50: Color @Composable get() = PwColors.blue_F1EFFF
    /**
     * Delegates to the primary_500 getter, so a subclass overriding primary_500 also changes
     * primary_AA unless it overrides both.
     */
    open val primary_AA: Color @Composable get() = primary_500

    val color_unspecified @Composable get() = Color.Unspecified
}
