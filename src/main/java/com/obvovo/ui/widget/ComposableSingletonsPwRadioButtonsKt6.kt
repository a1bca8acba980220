package com.obvovo.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPwRadioButtonsKt6 {

    /**
     * Row content that only calls radioButtonContent inside the row's scope.
     */
    @JvmField
    var lambda6: @Composable RowScope.() -> Unit =
        {
            radioButtonContent()
        }
}
