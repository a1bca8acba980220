/*
 * Lays out a line of text and a trailing icon in a single clickable row, with the text taking all
 * width the icon leaves.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.theme.ThemeLocal

/**
 * A clickable [Text] followed by an [ImageVector] on its right.
 */
@Composable
fun TextWithIcon(
    text: String,
    iconRight: ImageVector,
    style: TextStyle = ThemeLocal.current.textStyle(),
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Because clickable wraps the whole Row, a tap on either the text or the icon calls onClick.
    Row(
        modifier = modifier
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all remaining width, which keeps the icon at the end of the
        // row even when the text is short.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = style
        )

        // A null contentDescription gives the icon no spoken label of its own.
        Icon(
            imageVector = iconRight,
            contentDescription = null,
        )
    }
}
