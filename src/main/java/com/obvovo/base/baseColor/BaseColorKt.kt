/*
 * Exposes the theme palette through one composition local and three aliases, with JVM names fixed
 * for Java callers.
 */
@file:JvmName("BaseColorKt")

package com.obvovo.base.baseColor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.obvovo.fendavo.theme.lightThemeFendaVoColor

/**
 * Because this is compositionLocalOf, a changed provided value recomposes only the composables
 * that read it.
 */
val LocalThemeColors: ProvidableCompositionLocal<BaseColor> = compositionLocalOf { lightThemeFendaVoColor }

val lColor: BaseColor
    @Composable
    get() = LocalThemeColors.current

/**
 * Returns the same object as LocalThemeColors; the JvmName makes the Java getter localThemeColors
 * instead of getLocalThemeColors.
 */
val localThemeColors: ProvidableCompositionLocal<BaseColor>
    @JvmName("localThemeColors") get() = LocalThemeColors

/**
 * Same value as lColor, so it can only be read inside composition.
 */
val LColor: BaseColor
    @JvmName("LColor") @Composable get() = lColor
