/*
 * A singleton PWBackground that pairs a transparent color with a rectangle shape.
 */
package com.obvovo.ui.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

object PWTransparentRectangleBackground : PWBackground(Color.Transparent, RectangleShape)
