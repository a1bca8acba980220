/*
 * Integer offsets for the toast enter animations, open so subclasses can override each one.
 */
package com.evdaren.core.ui.widgets.utils

import androidx.compose.ui.unit.IntOffset

open class PwOffset {
    open val toastEnterAnimationTop = -500
    open val toastEnterAnimationBottom = 500
    open val toastIntOffset = IntOffset(0, 500)
}
