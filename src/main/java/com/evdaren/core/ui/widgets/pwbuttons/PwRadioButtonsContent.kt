/*
 * Declares row-scoped composable content lambdas that can be reused as content slots: one empty,
 * and five that each only call radioButtonContent.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Emits nothing, for callers that must pass a content slot but want nothing drawn in it.
 */
val PwRadioButtonsEmptyContent: @Composable() RowScope.() -> Unit = { }

val PwRadioButtonsContent2: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}

val PwRadioButtonsContent3: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}

val PwRadioButtonsContent4: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}

val PwRadioButtonsContent5: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}

val PwRadioButtonsContent6: @Composable() RowScope.() -> Unit = {
    radioButtonContent()
}
