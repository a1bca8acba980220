/*
 * Draws a faded placeholder slip: centered text inside a dashed, rounded outline, with size,
 * colors and text style read from the current theme locals.
 */
package com.obvovo.ui.stickyslips

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.inputfields.dashedBorder
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions

/**
 * Open so PwStickySlips can hand out an anonymous subclass, and so callers may override the
 * composable.
 */
open class PwStickySlipBlank {
    @Composable
    open fun PwStickySlipBlank(
        modifier: Modifier,
        text: String
    ) {
        // Alpha comes first so the 0.3 fade covers outline and text alike; padding follows the
        // border, so the outline hugs the outer edge and the text sits inset.
        Box(
            modifier = modifier
                .alpha(0.3f)
                .widthIn(min = localDimensions.current.dp84)
                .dashedBorder(
                    strokeWidth = localDimensions.current.dp1,
                    color = localThemeColors.current.pwStrokeColor.strokeDark,
                    cornerRadiusDp = localDimensions.current.dp4
                )
                .padding(
                    horizontal = localDimensions.current.dp24,
                    vertical = localDimensions.current.dp8
                ),
            contentAlignment = Alignment.Center
        ) {
            PWCText(
                text = text,
                color = localThemeColors.current.buttonColors.lowFocusButtonTextColor,
                style = localTextStyles.current.bodyRegBold
            )
        }
    }
}
