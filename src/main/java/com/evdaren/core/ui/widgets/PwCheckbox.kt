/*
 * Draws a square checkbox in two sizes, with a filled box and a white check icon when checked and
 * a plain white box when not. Both sizes pass their inner box to a shared private container, which
 * wraps it in a rounded, bordered card and routes taps through a guard that ignores them while
 * disabled. The widget keeps no checked state of its own, so the caller must change isChecked
 * inside onClick to make a tap visible. A preview renders a sample label on a white surface.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.evdaren.core.MR
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.widgets.utils.noRippleClickable
import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource

/**
 * Inner box is 20dp with 3dp padding, which leaves 20 - 2*3 = 14dp for the icon. The colour
 * defaults read theme composition locals, so they resolve at each call site.
 */
@Composable
fun PwCheckBoxLarge(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    checkedColor: Color = localThemeColors.current.primaryColor.primary_500,
    strokeColor: Color = localThemeColors.current.pwStrokeColor.strokeLight,
    enabled: Boolean = true,
    onClick: () -> Unit,
    icon: ImageResource = MR.images.ic_check_white,
) {
    PwCheckboxContainer(
        modifier, checkedColor, isChecked = isChecked, strokeColor = strokeColor, enabled = enabled, onClick = onClick, content = {
            Box(
                modifier = Modifier
                    .size(localDimensions.current.dp20)
                    .background(
                        if (isChecked) checkedColor
                        else localThemeColors.current.greyPaletteColors.white
                    )
                    .padding(localDimensions.current.dp3), contentAlignment = Alignment.Center
            ) {
                // When unchecked, nothing is drawn inside, so only the white background and the
                // card border show.
                if (isChecked) {
                    Icon(
                        painter = painterResource(icon),
                        tint = localThemeColors.current.greyPaletteColors.white,
                        contentDescription = null
                    )
                }
            }
        })
}

/**
 * Same as the large variant except the box is 16dp, which leaves 16 - 2*3 = 10dp for the icon.
 * Changes to one variant's drawing have to be copied to the other by hand.
 */
@Composable
fun PwCheckBoxSmall(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    checkedColor: Color = localThemeColors.current.primaryColor.primary_500,
    strokeColor: Color = localThemeColors.current.pwStrokeColor.strokeLight,
    enabled: Boolean = true,
    onClick: () -> Unit,
    icon: ImageResource = MR.images.ic_check_white,
) {
    PwCheckboxContainer(
        modifier, checkedColor, isChecked = isChecked, strokeColor = strokeColor, enabled = enabled, onClick = onClick, content = {
            Box(
                modifier = Modifier
                    .size(localDimensions.current.dp16)
                    .background(
                        if (isChecked) checkedColor
                        else localThemeColors.current.greyPaletteColors.white
                    )
                    .padding(localDimensions.current.dp3), contentAlignment = Alignment.Center
            ) {
                if (isChecked) {
                    Icon(
                        painter = painterResource(icon),
                        tint = localThemeColors.current.greyPaletteColors.white,
                        contentDescription = null
                    )
                }
            }
        })
}

/**
 * Checked state shows only in the 1dp border colour here: checkedColor when checked, strokeColor
 * otherwise. Elevation is zero, so the border alone outlines the box.
 */
@Composable
private fun PwCheckboxContainer(
    modifier: Modifier = Modifier,
    checkedColor: Color,
    isChecked: Boolean = false,
    strokeColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Keyed on enabled and onClick, so the guard lambda is rebuilt when either changes.
        // Without those keys it would keep an earlier enabled flag or an outdated callback.
        val onClickGuard = remember(enabled, onClick) {
            {
                // A disabled checkbox swallows the tap, but its colours are not changed by
                // enabled.
                if (enabled) {
                    onClick()
                }
            }
        }
        // The guard sits on the Row that wraps the card, so a tap anywhere on the card triggers
        // it.
        Row(
            modifier = Modifier.noRippleClickable(onClickGuard),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            //Parent Card
            Card(
                modifier = Modifier.background(localThemeColors.current.greyPaletteColors.white),
                shape = RoundedCornerShape(localDimensions.current.dp4),
                border = BorderStroke(
                    localDimensions.current.dp1, if (isChecked) checkedColor
                    else strokeColor
                ),
                elevation = localDimensions.current.dp0
            ) {
                // The caller's sized box is placed inside the card, and the card's rounded shape
                // and border frame it.
                content()
            }
        }
    }
}


/**
 * Sets a 12dp start inset on a full-size white surface for design-time rendering.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCheckBox() {
    Surface(
        modifier = Modifier
            .padding(start = localDimensions.current.dp12)
            .fillMaxSize(),
        color = localThemeColors.current.greyPaletteColors.white
    ) {
        // The preview shows only the label text, with no checkbox drawn beside it.
        checkboxContent()
    }
}

@Composable
private fun checkboxContent() {
        // The label carries its own 10dp start padding on top of the surface's 12dp inset.
        Text(
            modifier = Modifier.padding(start = localDimensions.current.dp10),
            text = "I agree with the terms & condition"
        )

}
