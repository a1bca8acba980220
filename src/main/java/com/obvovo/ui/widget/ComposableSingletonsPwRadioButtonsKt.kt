/*
 * Holds composable row-content lambdas as mutable JvmField properties: one draws nothing, and five
 * each just call radioButtonContent().
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsPwRadioButtonsKt {

    // Empty row content.
    @JvmField
    var emptyRowContent: @Composable RowScope.() -> Unit =
        {
        }

    /**
     * lambda2 through lambda6 have identical bodies, so any one of them that a caller passes draws
     * the same content.
     */
    @JvmField
    var lambda2: @Composable RowScope.() -> Unit =
        {
            radioButtonContent()
        }

    @JvmField
    var lambda3: @Composable RowScope.() -> Unit =
        {
            radioButtonContent()
        }

    @JvmField
    var lambda4: @Composable RowScope.() -> Unit =
        {
            radioButtonContent()
        }

    @JvmField
    var lambda5: @Composable RowScope.() -> Unit =
        {
            radioButtonContent()
        }

    @JvmField
    var lambda6: @Composable RowScope.() -> Unit =
        {
            radioButtonContent()
        }
}
