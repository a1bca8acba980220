package network.chaintech.cmptooltip.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Data class representing a target element for a tooltip box.
 *
 * @param index The index of the tooltip target.
 * @param coordinates The layout coordinates of the target element.
 * @param tooltipBoxConfig The configuration for the tooltip box. Can be null.
 * @param content The composable content of the tooltip box. Can be null.
 */
data class TooltipBoxTarget(
    val index: Int,
    val coordinates: LayoutCoordinates,
    val tooltipBoxConfig: TooltipBoxConfig? = null,
    val content: (@Composable BoxScope.() -> Unit)? = null,
)
