/*
 * Renders a text note styled as a sticky slip: a box with a rounded bottom-end corner, a narrow
 * coloured strip along its start edge and the text beside it. The outer box sizes itself to its
 * content through intrinsic measurements, so the strip stretches to the text height. A folded
 * corner is painted behind the content at the bottom-end from a custom path. The border colour
 * depends on the configured sticky border width and is shared by the strip and the fold outline.
 */
package com.obvovo.ui.stickyslips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.localUtils

class PwStickySlipWrapped {
    /**
     * The caller's modifier is applied first, then the shared sticky modifier, then the local
     * sizing and drawing.
     */
    @Composable
    fun PwStickySlipWrapped(modifier: Modifier, text: String) {
        val background = localThemeColors.current.warningColors.warning_200
        val dp1 = localDimensions.current.dp1
        val dp10 = localDimensions.current.dp10
        val border = localUtils.current.border.stickyBorder
        // With a zero border width the colour falls back to the strip fill, so outlines blend into
        // the fill instead of drawing a black line.
        val borderColor: Color =
            if (border > localDimensions.current.dp0) localThemeColors.current.greyPaletteColors.black else localThemeColors.current.warningColors.warning_200

        // The clip comes before background and drawBehind, so both the fill and the folded corner
        // are cut to the rounded bottom-end corner. The Min height lets the strip's fillMaxHeight
        // match the text height, and widthIn keeps the slip at least dp84 wide.
        Box(
            modifier = modifier.then(localUtils.current.modifier.stickyModifier.stickySlipWrapped)
                .clip(RoundedCornerShape(bottomEnd = localDimensions.current.dp13))
                .height(IntrinsicSize.Min)
                .widthIn(min = localDimensions.current.dp84)
                .width(IntrinsicSize.Max)
                .background(color = localThemeColors.current.warningColors.warning_100)
                .drawBehind {
                    // Folded corner drawn at the bottom end of the slip
                    val canvas = drawContext.canvas
                    // The fold's edge length in pixels is 1.3 times dp10; for example, at density
                    // 2, dp10 is 20px and size is 26px.
                    val size: Float = dp10.toPx() * 1.3f
                    val path = Path().apply {
                        // The fixed 10 and 5 offsets are raw pixels, not scaled by density. With
                        // size 26, the outline runs from (0,10) to (26,0), bulges toward (26,26)
                        // to reach (0,26), and closes back at (0,10).
                        moveTo(0f, 10f)
                        cubicTo(size / 2, 10f, size - 10, 10f, size, 0f)
                        cubicTo(size, size, size, size, 0f, size)
                        cubicTo(
                            5f, size - 5,
                            0 + 5f, size - 5,
                            0f, 10f
                        )
                    }

                    canvas.apply {
                        // save and restore limit the translation to this drawing, so later content
                        // drawing is unaffected.
                        save()
                        // Moves the origin so the size-by-size box of the path sits flush with the
                        // bottom-end corner.
                        translate(this@drawBehind.size.width - size, this@drawBehind.size.height - size)

                        val innerPaint = Paint().apply {
                            color = background
                            style = PaintingStyle.Fill
                        }
                        // The fill is drawn first and the stroke over it, so the outline stays
                        // visible along the edge.
                        drawPath(path, innerPaint)

                        val outerPaint = Paint().apply {
                            color = borderColor
                            strokeWidth = dp1.toPx()
                            style = PaintingStyle.Stroke
                        }
                        drawPath(path, outerPaint)
                        restore()
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                // The start strip has a fixed width of dp12 and fills the row height set by the
                // intrinsic measurement.
                Box(
                    modifier = Modifier
                        .border(
                            localUtils.current.border.stickyBorder,
                            color = borderColor
                        )
                        .fillMaxHeight()
                        .background(color = background, shape = RectangleShape)
                        .width(localDimensions.current.dp12)
                )

                // fillMaxWidth here is bounded by the outer intrinsic width, so the text stays
                // centred when widthIn makes the slip wider than the text.
                Box(
                    modifier = Modifier
                        .padding(
                            start = localDimensions.current.dp11,
                            top = localDimensions.current.dp8,
                            end = localDimensions.current.dp20,
                            bottom = localDimensions.current.dp8
                        )
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The text colour and style come from the theme and do not depend on the
                    // border setting.
                    PWCText(
                        text = text,
                        color = localThemeColors.current.textPaletteColors.body_text_1_AAA,
                        style = localTextStyles.current.bodyRegBold,
                    )
                }
            }
        }
    }
}
