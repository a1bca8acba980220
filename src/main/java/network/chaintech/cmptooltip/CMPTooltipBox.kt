package network.chaintech.cmptooltip

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import network.chaintech.cmptooltip.state.TooltipBoxState
import network.chaintech.cmptooltip.state.rememberTooltipBoxState
import network.chaintech.cmptooltip.tooltipscope.TooltipBoxScope

/**
 * Hosts [content] in a [TooltipBoxScope] and, while [isTooltipVisible], draws the tooltip of the
 * current target over it. Each tap on the overlay moves to the next marked index; after the last
 * one [onTooltipDismiss] is called.
 */
@Composable
fun CMPTooltipBox(
    isTooltipVisible: Boolean,
    onTooltipDismiss: () -> Unit,
    tooltipState: TooltipBoxState = rememberTooltipBoxState(),
    onTooltipIndexChanged: (index: Int?) -> Unit = {},
    content: @Composable TooltipBoxScope.() -> Unit
) {
    val scope = remember(tooltipState) { TooltipBoxScope(tooltipState) }
    BoxWithConstraints {
        scope.content()
        if (isTooltipVisible) {
            scope.TooltipCompose(
                state = tooltipState,
                constraints = constraints,
                onTooltipCompleted = onTooltipDismiss,
                onTooltipIndexChanged = onTooltipIndexChanged
            )
        }
    }
}
