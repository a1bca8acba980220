/*
 * Computes the horizontal draw position of the focus box tooltip, clamped to the layout's max
 * width. Each invoke reads the current displaced x and the measured tooltip size, so the result
 * follows later size changes.
 */
package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

internal class TooltipFocusBoxXToDraw(
    private val constraints: Long,
    private val outOfBoundsStart: Boolean,
    private val outOfBoundsEnd: Boolean,
    private val xWithDisplacement: State<Int>,
    private val tooltipSize: MutableState<IntSize>
) : () -> Int {
    override fun invoke(): Int {
        // Simplifies to maxWidth - width. For example, maxWidth 1080 and width 300 give 780, which
        // puts the right edge flush with the bound.
        val tooltipLessWidth = xWithDisplacement.value - (xWithDisplacement.value +
                tooltipSize.value.width - Constraints(constraints).maxWidth)
        // outOfBoundsStart takes priority and pins the tooltip to x = 0, even when outOfBoundsEnd
        // is also true.
        return if (outOfBoundsStart) {
            0
        } else {
            if (outOfBoundsEnd) tooltipLessWidth else xWithDisplacement.value
        }
    }
}
