/*
 * Modifier extensions that imitate a chip's drop shadow. Each one fills the rounded chip with an
 * accent color, then fills a smaller inset area with the chip's face color. This leaves a thin
 * accent rim and a thicker strip along the bottom.
 */
package com.obvovo.ui.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseColor.lColor
import com.obvovo.ui.theme.lDimens
import com.obvovo.ui.theme.localDimensions

@Composable
fun Modifier.chipShadow(
	success: Boolean = false,
): Modifier {
	// When success is true the rim uses the theme's success_500 color; otherwise it uses the talk
	// stroke color.
	val chipBg = if (success) localThemeColors.current.successColors.success_500 else
		localThemeColors.current.pwTalkBgColor.strokeColor
	// Padding between the two clips leaves 4dp of chipBg on the start, top and end and 8dp at the
	// bottom.
	return this
		.clip(RoundedCornerShape(lDimens.dp30))
		.background(chipBg)
		.padding(start = lDimens.dp4, top = lDimens.dp4, end = lDimens.dp4, bottom = lDimens.dp8)
		.clip(RoundedCornerShape(lDimens.dp30))
		.background(lColor.pwTalkBgColor.bg)
}

@Composable
fun Modifier.customChipShadow(
	textBg: Color = localThemeColors.current.pwTalkBgColor.textCard,
	chipBg: Color = localThemeColors.current.successColors.success_500,
	radius: Dp = localDimensions.current.dp30,
	startPadding: Dp = localDimensions.current.dp4,
	endPadding: Dp = localDimensions.current.dp8,
): Modifier {

	// There is no padding here, so content keeps its full size. The first ChipShape has zero
	// offsets, and the second one insets only the textBg fill.
	return this
		.clip(ChipShape(radius = radius, startOffset = localDimensions.current.dp0, endOffset = localDimensions.current.dp0))
		.background(chipBg)
		.clip(ChipShape(radius = radius, startOffset = startPadding, endOffset = endPadding))
		.background(textBg)
}

@Composable
fun Sample() {
	// Shows chipShadow with its defaults, so the rim uses the stroke color.
	Box(
	modifier = Modifier
	.chipShadow(
	)
	)
}
