package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Same body as the other variants: it only calls radioButtonContent.
 */
val PwRadioButtonsContent3: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}
