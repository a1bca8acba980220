/*
 * Provides stroke colors two ways: named aliases that read PwColors stroke entries, and numbered
 * getters that build fully opaque ARGB colors locally.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * It creates [Color] based on [PwColors] colors to be used inside the UI components
 */
class PwStrokeColor() {
    /**
     * These aliases read PwColors, not this class's own stroke_100 to stroke_25, so editing the
     * literals below leaves them unchanged.
     */
    val strokeDark @Composable get() = PwColors.stroke_100
    val strokeMedium @Composable get() = PwColors.stroke_75
    val strokeLight @Composable get() = PwColors.stroke_50
    val strokeExtraLight @Composable get() = PwColors.stroke_25

    val stroke_100
        @Composable
        get() =
            Color(0xFF757575)


    val stroke_75
        @Composable
        get() =
            Color(0xFFB7B7B7)

    val stroke_50
        @Composable
        get() =
            Color(0xFFD9DCE1)

    val stroke_25
        @Composable
        get() =
            Color(0xFFEFEFEF)

    val stroke_20
        @Composable
        get() =
            Color(0xFF2A2A2A)
}
