/*
 * Wraps a text-only tooltip as a composable lambda over BoxScope, Composer and a change mask. Each
 * invoke either skips the group or renders the stored title, config and description through
 * TooltipText, with trace events around the call while tracing is on.
 */
package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import network.chaintech.cmptooltip.components.TooltipText
import network.chaintech.cmptooltip.state.TooltipBoxConfig

internal class MarkForSimpleTooltipContent(
    private val title: String,
    private val tooltipBoxConfig: TooltipBoxConfig,
    private val description: String
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // Composition is skipped only when (changed and 0x51) == 0x10 and composer.skipping is
        // true. Any other mask re-renders TooltipText with the stored strings.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1093621772,
                    changed,
                    -1,
                    "network.chaintech.cmptooltip.tooltipscope.TooltipBoxScope.markForSimpleTooltip.<anonymous> (TooltipBoxScope.kt:91)"
                )
            }
            // The argument order is title, config, description, which differs from the other
            // content lambdas where the config comes first.
            TooltipText(title, tooltipBoxConfig, description, composer, 0, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
