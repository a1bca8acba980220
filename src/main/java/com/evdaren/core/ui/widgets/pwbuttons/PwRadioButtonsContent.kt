package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty row content: the button renders with nothing inside its row.
 */
val PwRadioButtonsContent1: @Composable() RowScope.() -> Unit = { }
