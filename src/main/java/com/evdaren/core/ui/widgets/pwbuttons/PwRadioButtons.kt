/*
 * Draws a radio button row: the whole Row is the tap target and calls onClick only while enabled,
 * with PWRadioComposable drawn first and caller content after it. Colors and size fall back to
 * values from localThemeColors and localDimensions, and a preview shows an unselected, enabled
 * instance.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.colors.pwcolors.PwColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.widgets.utils.noRippleClickable

/**
 * No selection state is kept here; selected goes straight to isCheck, so the caller must update it
 * from onClick.
 */
@Composable
fun PwRadioButtons(
    selected: Boolean = false,
    primaryColor: Color = localThemeColors.current.primaryColor.primary_500,
    strokeColor: Color = localThemeColors.current.pwStrokeColor.strokeLight,
    enabled: Boolean = true,
    size: Dp = localDimensions.current.dp10,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit = { radioButtonContent() }
) {
    val modifier = Modifier
        .noRippleClickable {
            // With enabled false, a tap on the row is dropped, yet the content is still drawn.
            if (enabled) {
                onClick()
            }
        }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Gets the same enabled flag and the unwrapped onClick, so how taps on the circle itself
        // are gated depends on its own use of enabled.
        PWRadioComposable(
            isCheck = selected,
            checkedColor = primaryColor,
            uncheckedColor = strokeColor,
            enabled = enabled,
            size = size,
            onClick = onClick
        )
        // Content runs in RowScope after the radio, so it sits after it and is centered vertically
        // with it.
        content()
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewRadioButtons() {
    // A white, padded, full-size surface gives the preview a visible background.
    Surface(
        modifier = Modifier
            .padding(start = localDimensions.current.dp12)
            .fillMaxSize(),
        color = PwColors.colorWhite
    ) {
        PwRadioButtons(
            selected = false,
            enabled = true,
            primaryColor = localThemeColors.current.primaryColor.primary_500,
            strokeColor = localThemeColors.current.pwStrokeColor.strokeLight,
            onClick = {}
        )
    }
}

@Composable
internal fun radioButtonContent() {
    // The dp4 start padding keeps this fixed label clear of the radio.
    Text(
        modifier = Modifier.padding(start = localDimensions.current.dp4),
        text = "I agree with the terms & condition",
    )
}
