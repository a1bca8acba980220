package com.obvovo.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.obvovo.ui.pwText.PWCText

/**
 * Draws the button background with the given brush.
 *
 * The brush is drawn at full opacity when enabled and at reduced opacity when disabled.
 */
private fun DrawScope.pwcButtonOverlay(brush: Brush, enabled: Boolean) {
    // A disabled button keeps its brush but at 24% opacity.
    drawRect(
        brush = brush,
        alpha = if (enabled) 1f else 0.24f
    )
}

/**
 * Renders the content of an icon button with directional layout.
 *
 * Arranges icon and text in a row with customizable order; with empty text only the icon is shown.
 */
@Composable
internal fun iconBtnContent(
    direction: IconDirection,
    text: String,
    textColor: Color,
    painter: Painter,
    iconSize: Dp,
    enabled: Boolean,
    enabledIconColor: Color,
    disabledIconColor: Color,
    textStyle: TextStyle,
    spacing: Dp,
    iconBoxSize: Dp
) {
    Row(
        modifier = Modifier
            .wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The order of these blocks sets the layout order: the Start icon is emitted before the
        // text and the End icon after it.
        if (direction == IconDirection.Start && text.isNotEmpty()) {
            // The icon is centred in a larger box. For example, a 16dp icon in a 24dp box leaves
            // 4dp on each side.
            Box(
                modifier = Modifier
                    .height(iconBoxSize)
                    .width(iconBoxSize),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter, "",
                    Modifier.size(iconSize), if (enabled) enabledIconColor else disabledIconColor
                )
            }
            Spacer(Modifier.width(spacing))
        }
        // With non-empty text and a direction other than Start or End, none of these blocks
        // matches and the row stays empty.
        if ((direction == IconDirection.Start || direction == IconDirection.End) && text.isNotEmpty()) {
            PWCText(
                Modifier
                    .align(Alignment.CenterVertically),
                text, textColor, textStyle
            )
        }
        // Empty text shows the icon alone whatever the direction, and no spacer is added, so an
        // icon-only button is just the iconBoxSize square.
        if (text.isEmpty()) {
            Box(
                modifier = Modifier
                    .size(iconBoxSize),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter, "",
                    Modifier.size(iconSize), if (enabled) enabledIconColor else disabledIconColor
                )
            }
        }
        if (direction == IconDirection.End && text.isNotEmpty()) {
            Spacer(Modifier.width(spacing))
            Box(
                modifier = Modifier
                    .height(iconBoxSize)
                    .width(iconBoxSize),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter, "",
                    Modifier.size(iconSize), if (enabled) enabledIconColor else disabledIconColor
                )
            }
        }
    }
}
