package com.obvovo.ui.buttons

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.obvovo.ui.theme.LocalDimensions

// Divider with the default colour, sized by the theme's dp1 dimension.
@Composable
fun DividerGrey() {
    // Reading LocalDimensions here uses the nearest provider's value, so thickness follows theme
    // overrides.
    Divider(
        thickness = LocalDimensions.current.dp1
    )
}
