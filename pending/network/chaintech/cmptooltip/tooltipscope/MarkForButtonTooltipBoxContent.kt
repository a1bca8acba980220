/*
 * Wraps a tooltip made of a title, a description and a button as a composable lambda that takes a
 * BoxScope, a Composer and a change mask. The constructor holds the tooltip config, the texts, the
 * click callback and the custom button slot. Each invoke either skips its group or passes those
 * stored values to TooltipButton, with trace events around the call while tracing is on.
 */
package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import network.chaintech.cmptooltip.components.TooltipButton
import network.chaintech.cmptooltip.state.TooltipBoxConfig

internal class MarkForButtonTooltipBoxContent(
    private val tooltipBoxConfig: TooltipBoxConfig,
    private val title: String,
    private val description: String,
    private val buttonTitle: String,
    private val buttonClickEvent: () -> Unit,
    private val customButtonContent: Function2<Composer, Int, Unit>
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 0x51 equals 0x10 and the composer
        // reports skipping. For example, changed 0x10 can skip, while 0x11 or 0x00 always
        // composes.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -970245632,
                    changed,
                    -1,
                    "network.chaintech.cmptooltip.tooltipscope.TooltipBoxScope.markForButtonTooltipBox.<anonymous> (TooltipBoxScope.kt:130)"
                )
            }
            // boxScope is never used. TooltipButton gets the stored values, the caller's composer,
            // and 0 for both trailing integer arguments.
            TooltipButton(tooltipBoxConfig, title, description, buttonTitle, buttonClickEvent, customButtonContent, composer, 0, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
