/*
 * Places an empty Spacer of the given width to add a horizontal gap between composables, drawing
 * nothing itself.
 */
package com.obvovo.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun HSpacer(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}
