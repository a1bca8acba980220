package com.obvovo.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPwRadioButtonsKt4 {

    /**
     * Row content that only calls radioButtonContent inside the row's scope.
     */
    @JvmField
    var lambda4: @Composable RowScope.() -> Unit =
        {
            radioButtonContent()
        }
}
