/*
 * Builds a ticket-like Compose Shape. createOutline converts both Dp values to pixels with the
 * given density. It then traces one closed path around the bounds, cutting an inward semicircle
 * into each side edge, and returns it as a generic outline.
 */
package com.obvovo.ui.utils

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Rectangle with semicircular notches cut into both side edges
class TicketShape(
    private val radius: Dp,
    private val distanceFromBelow: Dp
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        // The radius sets the notch depth and half its height; distanceFromBelow places the notch
        // centre above the bottom edge.
        val cornerRadiusPx = with(density) { radius.toPx() }
        val distanceFromBelowPx = with(density) { distanceFromBelow.toPx() }

        path.reset()
        path.lineTo(x = size.width, y = 0f)
        path.lineTo(x = size.width, y = size.height - (size.height / 4 * 3))
        // The rect is centred on (width, height - distanceFromBelow), and sweeping -180 degrees
        // from the top bends the arc inward. For example, height 200, distance 50 and radius 10
        // give a notch from y 140 to 160 reaching x = width - 10.
        path.arcTo(
            rect = Rect(
                left = size.width - cornerRadiusPx,
                top = size.height - distanceFromBelowPx - cornerRadiusPx,
                right = size.width + cornerRadiusPx,
                bottom = size.height - distanceFromBelowPx + cornerRadiusPx
            ),
            startAngleDegrees = 270f,
            sweepAngleDegrees = -180f,
            forceMoveTo = false
        )
        path.lineTo(x = size.width, y = size.height)
        path.lineTo(x = 0f, y = size.height)
        path.lineTo(x = 0f, y = size.height / 4)
        // Mirrors the right notch, centred on x = 0; it starts at the bottom (-270 degrees) and
        // sweeps back upward.
        path.arcTo(
            rect = Rect(
                left = -cornerRadiusPx,
                top = size.height - distanceFromBelowPx - cornerRadiusPx,
                right = cornerRadiusPx,
                bottom = size.height - distanceFromBelowPx + cornerRadiusPx
            ),
            startAngleDegrees = -270f,
            sweepAngleDegrees = -180f,
            forceMoveTo = false
        )
        path.lineTo(x = 0f, y = 0f)
        path.close()

        return Outline.Generic(path)
    }
}
