package com.obvovo.ui.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Represents a simple data holder for a background.
 *
 * @param color The background color.
 * @param shape The background shape.
 */
public open class PWBackground(
    val color: Color,
    val shape: Shape = RectangleShape
)
