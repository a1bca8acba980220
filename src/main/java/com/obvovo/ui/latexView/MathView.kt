/*
 * A composable that takes text plus font size, style, colour, an optional line limit and a
 * background colour, with style and colour defaulting from the local text-style and theme
 * providers.
 */
package com.obvovo.ui.latexView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles

/**
 * Only text and backgroundColor lack defaults, so every caller must pass both.
 */
@Composable
fun MathViewUI(
    modifier: Modifier = Modifier,
    text:String,
    fontSize: Float = 16f,
    style: TextStyle = LocalTextStyles.current.bodyRegBold,
    color: Color = LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
    maxLines: Int? = null,
    backgroundColor: Color,
) {
}
