/*
 * Produces the tooltip's x position by adding calculateDisplacementToMid(x, composeWidth, tooltip
 * width) to x.
 */
package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

internal class TooltipFocusBoxXWithDisplacement(
    private val x: Int,
    private val composeWidth: Int,
    private val constraints: Long,
    private val tooltipSize: MutableState<IntSize>
) : () -> Int {
    override fun invoke(): Int {
        // The tooltip width is read on every invoke, so a later measurement changes the result.
        val it = x + calculateDisplacementToMid(
            x,
            composeWidth,
            tooltipSize.value.width
        )
        // Both branches return the same value, so the result is not clamped here and can be
        // negative or extend past maxWidth.
        return if (it < 0 || it + tooltipSize.value.width > Constraints(constraints).maxWidth) {
            it
        } else {
            it
        }
    }
}
