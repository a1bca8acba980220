/*
 * Places an empty Spacer of the given height to add a vertical gap between composables, drawing
 * nothing itself.
 */
package com.obvovo.ui.spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VSpacer(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
