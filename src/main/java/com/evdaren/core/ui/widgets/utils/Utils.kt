package com.evdaren.core.ui.widgets.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A generic extension on [Modifier] to return a "no ripple" clickable composable.
 *
 * @param onClick a function that will be called when the user presses on the composable
 */
@Composable
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives each element its own source, and remember keeps it across recompositions.
    // indication = null drops the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(interactionSource = interactionSource, indication = null, onClick = { onClick() })
}
