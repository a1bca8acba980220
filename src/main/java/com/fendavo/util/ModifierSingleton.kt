/*
 * Supplies the shared dialog padding of 20 dp horizontally and 30 dp vertically.
 */
package com.fendavo.util

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.getDialogModifier(): Modifier {
    return Modifier.padding(horizontal = 20.dp, vertical = 30.dp)
}
