/*
 * Wraps an image tooltip as a composable lambda over BoxScope, Composer and a change mask. It
 * holds the config, a DrawableResource, the title, the description and a custom image slot. On
 * each invoke it either skips the group or renders them through TooltipImage, with trace events
 * around the call while tracing is on.
 */
package network.chaintech.cmptooltip.tooltipscope

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import network.chaintech.cmptooltip.components.TooltipImage
import network.chaintech.cmptooltip.state.TooltipBoxConfig
import org.jetbrains.compose.resources.DrawableResource

internal class MarkForImageTooltipBoxContent(
    private val tooltipBoxConfig: TooltipBoxConfig,
    private val imageName: DrawableResource,
    private val title: String,
    private val description: String,
    private val customImageContent: Function2<Composer, Int, Unit>
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // Same skip rule as the other content lambdas: (changed and 0x51) must equal 0x10 and the
        // composer must be skipping. For example, changed 0x50 masks to 0x50 and composes.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1026509688,
                    changed,
                    -1,
                    "network.chaintech.cmptooltip.tooltipscope.TooltipBoxScope.markForImageTooltipBox.<anonymous> (TooltipBoxScope.kt:170)"
                )
            }
            // Arguments are passed in TooltipImage's order: config, image, title, description,
            // custom slot, composer, then two zero integers. Swapping title and description would
            // compile, since both are Strings, but would show them in the wrong places.
            TooltipImage(
                tooltipBoxConfig,
                imageName,
                title,
                description,
                customImageContent,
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
