package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Receives RowScope but uses none of it; just calls radioButtonContent.
 */
val PwRadioButtonsContent4: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}
