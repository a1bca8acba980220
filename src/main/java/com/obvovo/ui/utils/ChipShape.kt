/*
 * Shape that draws a rounded rectangle inset from its bounds: startOffset trims the left, top and
 * right edges, endOffset trims only the bottom, and every corner uses the same radius.
 */
package com.obvovo.ui.utils

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class ChipShape(
	private val radius: Dp,
	private val startOffset: Dp,
	private val endOffset: Dp
) : Shape {
	override fun createOutline(
		size: Size,
		layoutDirection: LayoutDirection,
		density: Density
	): Outline {
		// The Dp values become pixels through the density passed in, so the outline scales with
		// screen density.
		val cornerRadius = with(density) { radius.toPx() }
		val start = with(density) { startOffset.toPx() }
		val end = with(density) { endOffset.toPx() }
		val path = Path().apply {
			// For example, with size 100x40 px, start 4 and end 8, the rectangle spans (4,4) to
			// (96,32).
			addRoundRect(
				RoundRect(
					left = start,
					top = start,
					right = size.width - start,
					bottom = size.height - end,
					radiusX = cornerRadius,
					radiusY = cornerRadius
				)
			)
		}
		return Outline.Generic(path)
	}
}
