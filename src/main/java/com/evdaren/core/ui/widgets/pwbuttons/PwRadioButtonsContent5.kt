package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Delegates to radioButtonContent with no arguments or row modifiers of its own.
 */
val PwRadioButtonsContent5: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}
