/*
 * Publishes the current AppTheme to composables, falling back to PWTHEME when no ancestor provides
 * one.
 */
package com.evdaren.core.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalCurrentTheme: ProvidableCompositionLocal<AppTheme> = compositionLocalOf { AppTheme.PWTHEME }
