/*
 * Wraps a tooltip that has an image, a title, a description and a button as a composable lambda
 * over BoxScope, Composer and a change mask. The constructor holds everything TooltipImageButton
 * needs, including the click callback. Each invoke either skips the group or forwards those values
 * to TooltipImageButton, with trace events around the call while tracing is on.
 */
package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import network.chaintech.cmptooltip.components.TooltipImageButton
import network.chaintech.cmptooltip.state.TooltipBoxConfig
import org.jetbrains.compose.resources.DrawableResource

internal class MarkForTooltipWithButtonAndImageContent(
    private val tooltipBoxConfig: TooltipBoxConfig,
    private val imageName: DrawableResource,
    private val title: String,
    private val description: String,
    private val buttonTitle: String,
    private val buttonClickEvent: () -> Unit
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // Skips when the masked change bits equal 0x10 and the composer allows it. For example,
        // changed 0x10 can skip, while changed 0x01 fails the mask test and always composes.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -733881249,
                    changed,
                    -1,
                    "network.chaintech.cmptooltip.tooltipscope.TooltipBoxScope.markForTooltipWithButtonAndImage.<anonymous> (TooltipBoxScope.kt:204)"
                )
            }
            // buttonClickEvent is passed through unchanged, so clicks on the tooltip's button run
            // the caller's lambda directly. The last two arguments are both zero.
            TooltipImageButton(
                tooltipBoxConfig,
                imageName,
                title,
                description,
                buttonTitle,
                buttonClickEvent,
                composer,
                0,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
