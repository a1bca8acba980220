/*
 * Maps the chosen theme to its dimension, colour and text-style objects through composition
 * locals. Components below read sizes, colours and text styles from LocalDimensions,
 * LocalThemeColors and LocalTextStyles.
 */
package com.evdaren.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.colors.pwcolors.PwLightColor
import com.evdaren.core.ui.values.dimension.LocalDimensions
import com.evdaren.core.ui.values.dimension.PwDimens
import com.evdaren.core.ui.values.fontstyles.LocalTextStyles
import com.evdaren.core.ui.values.fontstyles.pwfontstyle.PwTextStyle

/**
 * Provides [theme] and the dimension, color and text-style locals of that theme to [content].
 */
@Composable
fun ParentAppTheme(theme: AppTheme, content: @Composable () -> Unit) {
    // Each theme needs its own branch: for a value with none, no provider is set up and content is
    // never composed.
    when (theme) {
        AppTheme.PWTHEME -> CompositionLocalProvider(
            LocalCurrentTheme provides theme,
            LocalDimensions provides PwDimens,
            LocalThemeColors provides PwLightColor,
            LocalTextStyles provides PwTextStyle,
            content = content
        )
    }
}
