/*
 * A singleton PWBackground that pairs a transparent color with a circle shape.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color

object PWTransparentCircleBackground : PWBackground(Color.Transparent, CircleShape)
