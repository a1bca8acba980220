/*
 * Gives toast colors from the current theme's grey palette: grey_900 for the background and white
 * for the content.
 */
package com.obvovo.ui.theme

import androidx.compose.runtime.Composable
import com.obvovo.base.baseColor.localThemeColors

open class ToastColor {
    val toastBackgroundColor @Composable get() = localThemeColors.current.greyPaletteColors.grey_900
    val toastContentColor @Composable get() = localThemeColors.current.greyPaletteColors.white
}
