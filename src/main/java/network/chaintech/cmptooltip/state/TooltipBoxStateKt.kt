@file:JvmName("TooltipBoxStateKt")

package network.chaintech.cmptooltip.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Composable that remembers the state of a Tooltip box with a given initial index.
 *
 * @param initialIndex The initial index of the tooltip box. Defaults to 0.
 * @return A [TooltipBoxState] instance that manages the state of the tooltip box.
 */
@Composable
fun rememberTooltipBoxState(initialIndex: Int = 0): TooltipBoxState {
    // remember has no key, so a different initialIndex passed on a later recomposition is ignored
    // and the first state is kept.
    return remember { TooltipBoxState(initialIndex) }
}
