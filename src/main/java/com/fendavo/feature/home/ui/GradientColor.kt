package com.fendavo.feature.home.ui

import androidx.compose.ui.graphics.Color

/**
 * Two colors held as one value.
 */
internal data class GradientColor(
    val color1: Color,
    val color2 : Color,
)
