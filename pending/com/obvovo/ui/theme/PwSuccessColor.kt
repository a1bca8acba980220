package com.obvovo.ui.theme

import androidx.compose.runtime.Composable

class PwSuccessColor {
    @get:Composable
    val success_900: Long
        get() = PwColors.green_0A2C14

    @get:Composable
    val success_800: Long
        get() = PwColors.green_0E3F1D

    @get:Composable
    val success_700: Long
        get() = PwColors.green_125226

    @get:Composable
    val success_600: Long
        get() = PwColors.green_17662F

    @get:Composable
    val success_500: Long
        get() = PwColors.green_1B7938

    @get:Composable
    val success_400: Long
        get() = PwColors.green_3F8E58

    @get:Composable
    val success_300: Long
        get() = PwColors.green_64A478

    @get:Composable
    val success_200: Long
        get() = PwColors.green_88B998

    @get:Composable
    val success_100: Long
        get() = PwColors.green_ADCFB7

    @get:Composable
    val success_10: Long
        get() = PwColors.green_DFF1E4

    /**
     * success_AA reads the same PwColors member as success_500. The two are separate getters, so
     * retargeting one leaves the other unchanged.
     */
    @get:Composable
    val success_AA: Long
        get() = PwColors.green_1B7938
}
