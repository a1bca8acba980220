/*
 * Supplies toast animation offsets; each is open, so subclasses may override any.
 */
package com.obvovo.ui.theme

import androidx.compose.ui.unit.IntOffset

open class PwOffset() {
    open val toastEnterAnimationTop = -500
    open val toastEnterAnimationBottom = 500
    open val toastIntOffset = IntOffset(x = 0, y = 500)
}
