/*
 * Makes the active BaseColor palette available to composables, and offers aliases that Java
 * callers can read under plain names.
 */
package com.evdaren.core.ui.values.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.evdaren.core.ui.values.colors.pwcolors.PwLightColor

/**
 * PwLightColor is used whenever no ancestor provides a palette.
 */
val LocalThemeColors: ProvidableCompositionLocal<BaseColor> = compositionLocalOf<BaseColor> { PwLightColor }
val lColor: BaseColor
    @Composable
    get() = LocalThemeColors.current

val localThemeColors: ProvidableCompositionLocal<BaseColor>
    @JvmName("localThemeColors") get() = LocalThemeColors

val LColor: BaseColor
    @JvmName("LColor") @Composable get() = lColor
