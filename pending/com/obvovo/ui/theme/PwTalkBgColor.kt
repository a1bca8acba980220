package com.obvovo.ui.theme

import androidx.compose.runtime.Composable

class PwTalkBgColor {
    @get:Composable
    val ctaTwo: Long
        get() = PwColors.black_2C2C2C

    @get:Composable
    val strokeColor: Long
        get() = PwColors.black_363636

    @get:Composable
    val bg: Long
        get() = PwColors.black_505050

    @get:Composable
    val textCard: Long
        get() = PwColors.black_1B2124

    /**
     * Reads the same member as ctaTwo, but independently.
     */
    @get:Composable
    val strokeLight: Long
        get() = PwColors.black_2C2C2C
}
