/*
 * Draws a circular radio indicator: an outer circular Card with a thin border, holding an inner
 * padded dot. Both the border colour and the dot fill follow isCheck. Taps reach onClick only when
 * enabled is true. The composable keeps no state of its own, so the caller must flip isCheck
 * inside onClick for the look to change.
 */
package com.evdaren.core.ui.widgets.pwbuttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.obvovo.ui.modifier.onRippleClickable

@Composable
fun PWRadioComposable(
    isCheck: Boolean,
    checkedColor: Color = localThemeColors.current.primaryColor.primary_500,
    uncheckedColor: Color = localThemeColors.current.pwStrokeColor.strokeLight,
    enabled: Boolean = true,
    size: Dp = localDimensions.current.dp10,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .background(localThemeColors.current.greyPaletteColors.white)
            .onRippleClickable(false) {
                // A disabled radio still takes the tap through the clickable modifier, but the tap
                // is dropped here, so onClick never fires.
                if (enabled) {
                    onClick.invoke()
                }
            },
        shape = CircleShape,
        elevation = localDimensions.current.dp0,
        border = BorderStroke(
            localDimensions.current.dp1,
            if (isCheck) {
                checkedColor
            } else {
                uncheckedColor
            }
        )
    ) {
        // Padding is applied before clip and size, so the dot sits inset from the border. When
        // unchecked, the dot is filled white like the outer background, so the radio looks empty,
        // with only the unchecked border colour showing.
        Box(
            modifier = Modifier
                .padding(localDimensions.current.dp3)
                .clip(CircleShape)
                .size(size)
                .background(
                    color = if (isCheck) {
                        checkedColor
                    } else {
                        localThemeColors.current.greyPaletteColors.white
                    }
                )
        )
    }
}
