/*
 * Maps a numbered success scale, plus an AA entry, onto green PwColors entries so callers pick a
 * role instead of a raw palette name. Nothing is stored: each property is a getter without a
 * backing field, reading PwColors again on every access.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class PwSuccessColor {
    @get:Composable
    val success_900: Color
        get() = PwColors.green_0A2C14

    @get:Composable
    val success_800: Color
        get() = PwColors.green_0E3F1D

    @get:Composable
    val success_700: Color
        get() = PwColors.green_125226

    @get:Composable
    val success_600: Color
        get() = PwColors.green_17662F

    @get:Composable
    val success_500: Color
        get() = PwColors.green_1B7938

    @get:Composable
    val success_400: Color
        get() = PwColors.green_3F8E58

    @get:Composable
    val success_300: Color
        get() = PwColors.green_64A478

    @get:Composable
    val success_200: Color
        get() = PwColors.green_88B998

    @get:Composable
    val success_100: Color
        get() = PwColors.green_ADCFB7

    @get:Composable
    val success_10: Color
        get() = PwColors.green_DFF1E4

    /**
     * Resolves to the same PwColors entry as success_500, but as a separate getter, so editing one
     * leaves the other unchanged.
     */
    @get:Composable
    val success_AA: Color
        get() = PwColors.green_1B7938
}
