/*
 * Draws a radio control: a bordered circular card holding an inner dot, followed in the same row
 * by caller content, with the whole row taking taps without a ripple. Default colors and sizes are
 * read from theme composition locals at each call site. A preview shows it unchecked on a white
 * surface, and a default label supplies the trailing text.
 */
package com.obvovo.ui.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.ui.theme.LocalDimensions
import com.obvovo.ui.theme.PwColors

/**
 * The control keeps no state of its own, because checked only picks colors, so the caller must
 * flip checked in onClick for a tap to show.
 */
@Composable
fun PwRadioButtons(
    checked: Boolean = false,
    checkedColor: Color = LocalThemeColors.current.primaryColor.primary_500,
    uncheckedColor: Color = LocalThemeColors.current.pwStrokeColor.strokeLight,
    enabled: Boolean = true,
    size: Dp = LocalDimensions.current.dp10,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit = {
        radioButtonContent()
    },
) {

    // Clicks are ignored while the button is disabled
    val onClickHandler = remember(onClick, enabled) {
        {
            // Keying remember on onClick and enabled rebuilds this lambda whenever either changes.
            if (enabled) {
                onClick()
            }
        }
    }

    Row(
        modifier = Modifier.noRippleClickable(onClickHandler),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The border takes checkedColor or uncheckedColor from checked.
        Card(
            modifier = Modifier.background(LocalThemeColors.current.greyPaletteColors.white),
            shape = CircleShape,
            border = BorderStroke(
                width = LocalDimensions.current.dp1,
                color = if (checked) checkedColor else uncheckedColor
            ),
            elevation = LocalDimensions.current.dp0
        ) {
            // Padding comes before clip and size, so the dp3 gap sits between the border and a dot
            // that is size wide.
            Box(
                Modifier
                    .padding(LocalDimensions.current.dp3)
                    .clip(CircleShape)
                    .size(size)
                    .background(
                        if (checked) {
                            checkedColor
                        } else {
                            // An unchecked dot is white like the card, so only the border shows.
                            LocalThemeColors.current.greyPaletteColors.white
                        }
                    )
            )
        }
        // Content runs in the Row's scope, so it sits right of the circle inside the same click
        // target.
        content.invoke(this)
    }
}

@Preview
@Composable
fun PreviewRadioButtons() {
    Surface(
        modifier = Modifier
            .padding(start = LocalDimensions.current.dp12)
            .fillMaxSize(),
        color = PwColors.colorWhite,
    ) {
        PwRadioButtons(onClick = {})
    }
}

@Composable
internal fun radioButtonContent() {
    Text(
        text = "I agree with the terms & condition",
        modifier = Modifier.padding(start = LocalDimensions.current.dp4)
    )
}
