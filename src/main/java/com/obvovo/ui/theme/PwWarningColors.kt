/*
 * Maps a numbered warning scale, plus an AA entry, onto yellow PwColors entries, built the same
 * way as the success scale. Nothing is stored: every property is a composable getter forwarding to
 * PwColors, readable only inside a composable function.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class PwWarningColors {
    @get:Composable
    val warning_900: Color
        get() = PwColors.yellow_543D11

    @get:Composable
    val warning_800: Color
        get() = PwColors.yellow_7A5818

    @get:Composable
    val warning_700: Color
        get() = PwColors.yellow_9F741F

    @get:Composable
    val warning_600: Color
        get() = PwColors.yellow_C58F27

    @get:Composable
    val warning_500: Color
        get() = PwColors.yellow_EAAA2E

    @get:Composable
    val warning_400: Color
        get() = PwColors.yellow_EDB84F

    @get:Composable
    val warning_300: Color
        get() = PwColors.yellow_F1C571

    @get:Composable
    val warning_200: Color
        get() = PwColors.yellow_F4D392

    @get:Composable
    val warning_100: Color
        get() = PwColors.yellow_F7E0B4

    @get:Composable
    val warning_10: Color
        get() = PwColors.yellow_FFF6E5

    @get:Composable
    val warning_AA: Color
        get() = PwColors.yellow_EAAA2E
}
