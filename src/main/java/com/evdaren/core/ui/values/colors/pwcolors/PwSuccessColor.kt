/*
 * Exposes a success palette as composable getters over PwColors; the open ones can be replaced by
 * a subclass, while the rest stay fixed.
 */
package com.evdaren.core.ui.values.colors.pwcolors

import androidx.compose.runtime.Composable

open class PwSuccessColor {
    open val success_900 @Composable get() = PwColors.green_0A2C14
    /**
     * Not open, so subclasses cannot change 800, 700 or 200.
     */
    val success_800 @Composable get() = PwColors.green_0E3F1D
    val success_700 @Composable get() = PwColors.green_125226
    open val success_600 @Composable get() = PwColors.green_17662F
    open val success_500 @Composable get() = PwColors.green_1B7938
    open val success_400 @Composable get() = PwColors.green_3F8E58
    open val success_300 @Composable get() = PwColors.green_64A478
    val success_200 @Composable get() = PwColors.green_88B998
    open val success_100 @Composable get() = PwColors.green_ADCFB7
    open val success_10 @Composable get() = PwColors.green_DFF1E4
    /**
     * Reads green_1B7938 directly rather than success_500, so overriding success_500 leaves this
     * value unchanged.
     */
    open val success_AA @Composable get() = PwColors.green_1B7938
}
