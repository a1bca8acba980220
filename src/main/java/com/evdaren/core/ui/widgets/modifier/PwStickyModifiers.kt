/*
 * Holds sticky slip Modifier slots that all default to an empty Modifier, so any styling comes
 * from a subclass that overrides them.
 */
package com.evdaren.core.ui.widgets.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

open class PwStickyModifiers {

    open val pwStickySlip: Modifier
        @Composable
        get() = Modifier

    open val stickySlipWrapped: Modifier
        @Composable
        get() = Modifier

    open val stickySlipBlank: Modifier
        @Composable
        get() = Modifier
}
