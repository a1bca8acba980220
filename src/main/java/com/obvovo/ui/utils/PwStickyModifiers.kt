/*
 * Groups three sticky-slip modifiers as open composable getters; each returns the empty Modifier,
 * leaving subclasses to override them.
 */
package com.obvovo.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

open class PwStickyModifiers {
    open val pwStickySlip: Modifier
        @Composable get() = Modifier
    open val stickySlipWrapped: Modifier
        @Composable get() = Modifier
    open val stickySlipBlank: Modifier
        @Composable get() = Modifier
}
