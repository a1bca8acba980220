/*
 * Draws a one-line dashed rule whose dashes fade toward both ends, sized by the caller's dash,
 * gap, thickness and fade lengths.
 */
package com.fendavo.widgets

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalDashLine(
    modifier: Modifier = Modifier,
    color: Color = Color.LightGray,
    dashLength: Dp = 8.dp,
    gapLength: Dp = 8.dp,
    thickness: Dp = 1.dp,
    fadeLength: Dp = 40.dp // length of edge fade
) {
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
    ) {
        val dash = dashLength.toPx()
        val gap = gapLength.toPx()
        val fade = fadeLength.toPx()
        val y = size.height / 2
        var x = 0f
        val step = dash + gap
        // Dashes start every dashLength+gapLength px from 0, and the last one is clipped at the
        // width. With width 200, dash 8, gap 8 and fade 40, the dash at x=16 gets alpha 16/40=0.4.
        // The dash spanning 176–184 gets (200-184)/40=0.4.
        while (x < size.width) {
            val startX = x
            val endX = (x + dash).coerceAtMost(size.width)
            val alpha = when {
                // The left check wins, so on a line shorter than twice the fade a dash near both
                // edges follows the fade-in. The first dash, at x=0, is fully transparent.
                startX < fade && fade > 0 -> (startX / fade).coerceIn(0f, 1f) // fade in left
                endX > size.width - fade && fade > 0 -> ((size.width - endX) / fade).coerceIn(
                    0f,
                    1f
                ) // fade out right
                else -> 1f
            }
            drawLine(
                color = color.copy(alpha = alpha),
                start = Offset(startX, y),
                end = Offset(endX, y),
                strokeWidth = thickness.toPx()
            )
            x += step
        }
    }
}
