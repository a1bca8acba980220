package network.chaintech.cmptooltip.state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Data class representing the configuration for a Tooltip box.
 *
 * @param backgroundColor The background color of the tooltip box.
 * @param tooltipBoxArrowDirection The direction of the tooltip arrow (Top or Bottom).
 * @param arrowHeadSize The size of the arrow head.
 * @param arrowColor The color of the arrow.
 * @param titleTextStyle The style of the title text. If null, the default style is used.
 * @param descriptionTextStyle The style of the description text. If null, the default style is used.
 */
data class TooltipBoxConfig(
    val backgroundColor: Color = Color.White, // Default background color
    val tooltipBoxArrowDirection: TooltipBoxArrowDirection = TooltipBoxArrowDirection.Bottom, // Default arrow direction
    val arrowHeadSize: Float = 25f, // Default arrow head size
    val arrowColor: Color = Color.White, // Default arrow color
    val titleTextStyle: TextStyle? = null, // Default title text style
    val descriptionTextStyle: TextStyle? = null // Default description text style
)
