/*
 * Holds an optional minimum cell height in Compose state, so composables that read it recompose
 * when it changes.
 */
package com.obvovo.ui.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

class CellHeightState(minHeight: Dp? = null) {
    var minHeight by mutableStateOf(minHeight)
}
