/*
 * Draws a sticky-note label: a warning-tinted box with a narrow darker strip on its left and bold
 * text beside it. Colours, sizes and the styling modifier come from composition locals read at
 * call time, so it needs a composition that provides localUtils, localDimensions and
 * localThemeColors.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.localUtils

class PwStickySlip {
    @Composable
    fun PwStickySlip(modifier: Modifier, text: String) {
        val compUtils = localUtils.current
        val borderSize = compUtils.border.stickyBorder
        val localDim = localDimensions.current

        val themeColor = localThemeColors.current
        // A visible border is drawn in black; otherwise it blends with the strip colour
        val borderColor = if (borderSize > localDim.dp0) {
            themeColor.greyPaletteColors.black
        } else {
            themeColor.warningColors.warning_200
        }
        // The caller's modifier goes first and the shared sticky modifier is chained after it. The
        // intrinsic height then lets the strip match the text's height. The width follows the
        // content, but is never less than dp84.
        Box(
            modifier = modifier.then(compUtils.modifier.stickyModifier.pwStickySlip)
                .height(IntrinsicSize.Min)
                .widthIn(min = localDim.dp84)
                .width(IntrinsicSize.Max)
                .background(themeColor.warningColors.warning_100),
            contentAlignment = Alignment.TopStart
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // fillMaxHeight works here because the outer box fixes its height to the content's
                // intrinsic minimum. Without that, the strip could stretch to the full height the
                // parent allows.
                Box(
                    modifier = Modifier.border(borderSize, borderColor)
                        .fillMaxHeight()
                        .background(themeColor.warningColors.warning_200, shape = RectangleShape)
                        .width(localDim.dp12)
                )
                // This box takes the width left after the dp12 strip and centres the text inside
                // its padding.
                Box(
                    modifier = Modifier.padding(horizontal = localDim.dp20, vertical = localDim.dp9)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    PWCText(
                        text = text,
                        color = themeColor.textPaletteColors.body_text_1_AAA,
                        style = localTextStyles.current.bodyRegBold
                    )
                }
            }
        }
    }
}
