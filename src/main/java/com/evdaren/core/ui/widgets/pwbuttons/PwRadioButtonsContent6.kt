package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Identical to the other non-empty variants; only calls radioButtonContent.
 */
val PwRadioButtonsContent6: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}
