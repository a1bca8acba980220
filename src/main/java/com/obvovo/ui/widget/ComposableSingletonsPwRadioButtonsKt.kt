package com.obvovo.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPwRadioButtonsKt1 {

    // Empty row content.
    @JvmField
    var lambda1: @Composable RowScope.() -> Unit =
        {
        }
}
