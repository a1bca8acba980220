/*
 * Builds a card-like look in one modifier chain: it draws an offset rounded rectangle behind the
 * content, clips to the item's four corner radii, then adds a border on that same shape.
 */
package com.obvovo.unigo

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * With borderWidth at 0.dp, the border is given Color.Unspecified instead of color.
 */
fun Modifier.applyUnigo(
    color: Color = Color.Black,
    offsetX: Dp = 2.dp,
    offsetY: Dp = 2.dp,
    borderWidth: Dp = 1.dp,
    shadowCornerRadius: Dp = 4.dp,
    itemTopEndRadius: Dp = 4.dp,
    itemTopStartRadius: Dp = 4.dp,
    itemBottomStartRadius: Dp = 4.dp,
    itemBottomEndRadius: Dp = 4.dp
): Modifier = then(
    drawBehind {
        val shadowColor = Paint()
            .apply { asFrameworkPaint() }
        // The rectangle spans the content bounds shifted by the offsets, so it shows past the
        // right and bottom edges; for example, a 100x40 px box with 2 px offsets gives a rectangle
        // from 2,2 to 102,42. Because drawBehind comes before clip in the chain, the clip does not
        // cut this drawing.
        drawContext.canvas.drawRoundRect(
            offsetX.toPx(),
            offsetY.toPx(),
            this.size.width + offsetX.toPx(),
            this.size.height + offsetY.toPx(),
            shadowCornerRadius.toPx(),
            shadowCornerRadius.toPx(),
            shadowColor
        )
    }
)
    .clip(
        RoundedCornerShape(
            topStart = itemTopStartRadius,
            topEnd = itemTopEndRadius,
            bottomEnd = itemBottomEndRadius,
            bottomStart = itemBottomStartRadius
        )
    )
    .border(
        width = borderWidth,
        color = if (borderWidth == 0.dp) Color.Unspecified else color,
        shape = RoundedCornerShape(
            topStart = itemTopStartRadius,
            topEnd = itemTopEndRadius,
            bottomEnd = itemBottomEndRadius,
            bottomStart = itemBottomStartRadius
        )
    )
