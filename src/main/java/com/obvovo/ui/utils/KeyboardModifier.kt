/*
 * Turns a tap on the modified element into a focus clear, with no ripple shown.
 */
package com.obvovo.ui.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import com.obvovo.ui.widget.noRippleClickable

/**
 * Clears the focus when clicking on the background
 *
 */
internal fun Modifier.clearFocusOnBackgroundClick(): Modifier = composed {
    // Read inside composed, so each use site gets its own composition's focus manager.
    val focusManager = LocalFocusManager.current
    noRippleClickable {
        focusManager.clearFocus()
    }
}
