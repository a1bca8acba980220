/*
 * Draws one tappable profile option row: an icon, its label, then a chevron pushed to the far end.
 * The caller supplies the icon, the label and the click handler, and the border and press ripple
 * share one 14dp rounded outline.
 */
package com.fendavo.feature.profile.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.base.baseText.LocalTextStyles
import com.obvovo.ui.pwText.PWCText

import renbezo.composeapp.generated.resources.Res
import renbezo.composeapp.generated.resources.ic_chevron_right

import org.jetbrains.compose.resources.painterResource

@Composable
fun ProfileOptionItem(
    icon: Painter,
    text: String,
    onClick: () -> Unit,
) {
    // Read from the theme composition local, so the border follows whichever theme is provided
    // above this row.
    val strokeColor = LocalThemeColors.current.pwStrokeColor
    // Clipping after the border and before clickable keeps the ripple inside the rounded corners,
    // and padding last leaves the whole padded area tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, strokeColor.strokeExtraLight, RoundedCornerShape(14.dp))
            .clip(RoundedCornerShape(14.dp))
            .clickable { onClick() }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The label doubles as the content description, so screen readers announce the option
        // name.
        Image(
            painter = icon,
            contentDescription = text,
            modifier = Modifier.size(32.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        PWCText(text = text, style = LocalTextStyles.current.bodyRegSemiBold)
        Spacer(modifier = Modifier.weight(1f)) // pushes the arrow to the end
        Image(
            painter = painterResource(Res.drawable.ic_chevron_right),
            contentDescription = "Arrow",
            modifier = Modifier.size(24.dp)
        )
    }
}
