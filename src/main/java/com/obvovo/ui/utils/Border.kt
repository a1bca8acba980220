package com.obvovo.ui.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Define a data class to store the properties of the border
data class Border(
    val strokeWidth: Dp,
    val color: Color
)
