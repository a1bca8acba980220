/*
 * Supplies an empty-string constant on String's companion and a click modifier that shows no press
 * indication.
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

val String.Companion.EMPTY: String by lazy { "" }

@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // Remembering the interaction source keeps one instance across recompositions, and a null
    // indication suppresses the ripple.
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        onClick()
    }
}
