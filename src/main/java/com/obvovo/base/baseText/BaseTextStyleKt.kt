package com.obvovo.base.baseText

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf

import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle

/**
 * Screens with no provider above them fall back to FendaVoTextStyle. compositionLocalOf tracks
 * reads, so swapping the provided styles recomposes only the composables that read them.
 */
val LocalTextStyles = compositionLocalOf<BaseTextStyle> { FendaVoTextStyle }

/**
 * Shorthand for LocalTextStyles.current. It is only readable inside composition.
 */
val lTexts
    @Composable get() = LocalTextStyles.current

val localTextStyles @JvmName("localTextStyles") get() = LocalTextStyles
