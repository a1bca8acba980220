package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Row content that only calls radioButtonContent, with no extra layout.
 */
val PwRadioButtonsContent2: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}
