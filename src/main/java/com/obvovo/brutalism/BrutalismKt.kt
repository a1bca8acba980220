/*
 * Gives any composable a brutalism look through one Modifier extension. It draws a solid rounded
 * rectangle behind the content, shifted by an offset so it shows past the edge like a hard shadow.
 * It then clips the content to per-corner radii and adds an optional border. The modifier order
 * matters: the shadow is drawn before the clip, so the clip does not cut it and it can extend
 * outside the item's bounds.
 */
package com.obvovo.brutalism

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The color parameter colors only the border, not the shadow. With the default zero borderWidth,
 * the border color becomes Color.Unspecified.
 */
fun Modifier.applyBrutalism(
    color: Color,
    offsetX: Dp = 4.dp,
    offsetY: Dp = 0.dp,
    borderWidth: Dp = 0.dp,
    shadowCornerRadius : Dp = 12.dp,
    itemTopEndRadius: Dp = 12.dp,
    itemTopStartRadius: Dp = 12.dp,
    itemBottomStartRadius: Dp = 12.dp,
    itemBottomEndRadius: Dp = 12.dp
) =
    this.then(drawBehind {

        drawIntoCanvas {
            // A fresh Paint with default settings fills the shadow, so its color does not come
            // from any parameter.
            val paint = Paint()
            paint.asFrameworkPaint()

            // With the defaults (offsetX 4dp, offsetY 0dp) the rect spans the full height and
            // is shifted 4dp past the right edge.
            it.drawRoundRect(
                top = offsetY.toPx(),
                left = offsetX.toPx(),
                right = size.width + offsetX.toPx(),
                bottom = size.height + offsetY.toPx(),
                radiusX = shadowCornerRadius.toPx(),
                radiusY = shadowCornerRadius.toPx(),
                paint = paint
            )
        }
    }).clip(
        RoundedCornerShape(
            topStart = itemTopStartRadius,
            topEnd = itemTopEndRadius,
            bottomEnd = itemBottomEndRadius,
            bottomStart = itemBottomStartRadius
        )
    ).border(
        borderWidth,
        color = if (borderWidth == 0.dp) Color.Unspecified else color,
        shape = (RoundedCornerShape(
            topStart = itemTopStartRadius,
            topEnd = itemTopEndRadius,
            bottomEnd = itemBottomEndRadius,
            bottomStart = itemBottomStartRadius
        ))
    )
