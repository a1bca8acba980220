package com.obvovo.ui.theme

import androidx.compose.ui.unit.IntOffset

class PwOffset() {
    /**
     * Offsets in pixels; the bottom value matches the y of toastIntOffset.
     */
    val toastEnterAnimationTop = -500
    val toastEnterAnimationBottom = 500
    val toastIntOffset = IntOffset(x = 0, y = 500)
}
