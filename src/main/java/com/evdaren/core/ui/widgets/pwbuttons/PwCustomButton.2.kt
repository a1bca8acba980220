package com.evdaren.core.ui.widgets.pwbuttons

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.evdaren.core.ui.widgets.pwtext.PWCText

// Lays out the icon and the optional text label in a row; without text only the icon is shown
@Composable
internal fun iconBtnContent(
    iconDirection: IconDirection, text: String,
    textColor: Color,
    iconId: Painter,
    iconSize: Dp,
    showIcon: Boolean,
    btnColor: Color,
    activeIconColor: Color,
    textStyle: TextStyle,
    iconSpace: Dp,
    boxSize: Dp,
) {
    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Branches run in row order: leading icon and gap, then text, then trailing gap and icon.
        // Reordering them moves the icon to the other side of the label.
        if (iconDirection == IconDirection.Start && text.isNotEmpty()) {
            // The icon is centred in a boxSize square, so the slot keeps the same width whatever
            // iconSize is. An iconSize above boxSize is held to the box.
            Box(
                modifier = Modifier
                    .height(boxSize)
                    .width(boxSize), contentAlignment = Alignment.Center
            ) {
                // When showIcon is true the tint is btnColor, otherwise activeIconColor. All three
                // icon blocks use this same rule.
                Icon(
                    painter = iconId,
                    contentDescription = "",
                    modifier = Modifier.size(iconSize),
                    tint = if (showIcon) btnColor else activeIconColor
                )
            }
            // The iconSpace gap is added only when there is text to separate from the icon.
            Spacer(modifier = Modifier.width(iconSpace))
        }
        if ((iconDirection == IconDirection.Start || iconDirection == IconDirection.End) && text.isNotEmpty()) {
            PWCText(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = text,
                color = textColor,
                style = textStyle
            )
        }
        // With empty text the other branches are skipped, so exactly one icon is drawn whatever
        // iconDirection is.
        if (text.isEmpty()) {
            Box(
                modifier = Modifier
                    .size(boxSize), contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = iconId,
                    contentDescription = "",
                    modifier = Modifier.size(iconSize),
                    tint = if (showIcon) btnColor else activeIconColor
                )
            }
        }
        if (iconDirection == IconDirection.End && text.isNotEmpty()) {
            Spacer(modifier = Modifier.width(iconSpace))
            Box(
                modifier = Modifier
                    .height(boxSize)
                    .width(boxSize), contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = iconId,
                    contentDescription = "",
                    modifier = Modifier.size(iconSize),
                    tint = if (showIcon) btnColor else activeIconColor
                )
            }
        }
    }
}
