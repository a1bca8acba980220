/*
 * Computes the tooltip's y position. It first clamps the anchor y against the top and bottom
 * bounds, then lets the arrow direction in the tooltip config override that result. extraSpace is
 * a shared IntRef read at invoke time, so a value written after construction is still used.
 */
package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref
import network.chaintech.cmptooltip.state.TooltipBoxArrowDirection
import network.chaintech.cmptooltip.state.TooltipBoxTarget

internal class TooltipFocusBoxYToDraw(
    private val y: Int,
    private val constraints: Long,
    private val outOfBoundsTop: Boolean,
    private val outOfBoundsBottom: Boolean,
    private val tooltipContent: TooltipBoxTarget,
    private val extraSpace: Ref.IntRef,
    private val composeHeight: Int,
    private val tooltipSize: MutableState<IntSize>
) : () -> Int {
    override fun invoke(): Int {
        // Simplifies to maxHeight - height, which is the bottom-clamped position. For example,
        // maxHeight 2000 and height 200 give 1800.
        var yCoordinate = y - (tooltipSize.value.height + y - Constraints(constraints).maxHeight)
        if (outOfBoundsTop) {
            yCoordinate = 0
        } else if (!outOfBoundsBottom) {
            yCoordinate = y
        }
        val tooltipBoxConfig = tooltipContent.tooltipBoxConfig
        val arrowDirection =
            if (tooltipBoxConfig != null) tooltipBoxConfig.tooltipBoxArrowDirection else null
        // An arrow direction replaces the clamped value entirely. With y 500, height 200,
        // extraSpace 16 and composeHeight 48, Top gives 284 (above the anchor) and Bottom gives
        // 564 (below it). A null config or any other direction keeps the clamped y.
        when (arrowDirection) {
            TooltipBoxArrowDirection.Top -> yCoordinate =
                y - extraSpace.element - tooltipSize.value.height
            TooltipBoxArrowDirection.Bottom -> yCoordinate =
                y + composeHeight + extraSpace.element
            else -> {}
        }
        return yCoordinate
    }
}
