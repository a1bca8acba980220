/*
 * Adds tap handlers through noRippleClickable that either hide the software keyboard or clear the
 * current focus.
 */
package com.evdaren.core.ui.widgets.modifier

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.evdaren.core.ui.widgets.utils.noRippleClickable

@Composable
fun Modifier.hideKeyboard(): Modifier {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    // The lambda is remembered per controller, and a null controller makes the tap do nothing.
    return noRippleClickable(
        onClick = remember(softwareKeyboardController) { { softwareKeyboardController?.hide() } }
    )
}

/**
 * composed reads the focus manager during composition, so callers do not need to be composable.
 */
fun Modifier.clearFocusOnBackgroundClick(): Modifier = composed {
    val focusManager = LocalFocusManager.current
    return@composed this.noRippleClickable(
        onClick = remember(focusManager) { { focusManager.clearFocus() } }
    )
}
