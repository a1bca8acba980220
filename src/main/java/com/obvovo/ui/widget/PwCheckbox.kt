/*
 * Draws a checkbox in two sizes. Each public composable builds an inner square and passes it to
 * the private container. When checked, the square is filled with the checked color and shows the
 * icon tinted white; otherwise it stays white and empty. The container wraps that square in a
 * rounded card whose border color follows isChecked, and it forwards taps to onClick only when
 * enabled. Checked state lives with the caller, who must change isChecked from onClick for the box
 * to redraw differently.
 */
package com.obvovo.ui.widget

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.ui.theme.localDimensions
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_check_white

/** Checkbox Large Size **/
@Composable
fun PwCheckBoxLarge(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    checkedColor: Color = localThemeColors.current.primaryColor.primary_500,
    strokeColor: Color = localThemeColors.current.pwStrokeColor.strokeLight,
    enabled: Boolean = true,
    onClick: () -> Unit,
    icon: DrawableResource = Res.drawable.ic_check_white
) {
    // Large variant: the inner square uses the dp20 dimension with dp3 padding, so the icon gets
    // the dp20 square minus dp3 on every side.
    PwCheckboxContainer(
        modifier = modifier,
        isChecked = isChecked,
        checkedColor = checkedColor,
        strokeColor = strokeColor,
        enabled = enabled,
        onClick = onClick,
        content = {
            Box(
                modifier = Modifier
                    .size(localDimensions.current.dp20)
                    .background(
                        if (isChecked) checkedColor else localThemeColors.current.greyPaletteColors.white
                    )
                    .padding(localDimensions.current.dp3),
                contentAlignment = Alignment.Center
            ) {
                // Nothing is drawn inside when unchecked, so an unchecked box is a bare white
                // square framed by the stroke color.
                if (isChecked) {
                    // The icon tint is always white, so a custom icon is recolored white whatever
                    // its own colors are.
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        tint = localThemeColors.current.greyPaletteColors.white
                    )
                }
            }
        }
    )
}

/** Checkbox Small Size **/
@Composable
fun PwCheckBoxSmall(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    checkedColor: Color = localThemeColors.current.primaryColor.primary_500,
    strokeColor: Color = localThemeColors.current.pwStrokeColor.strokeLight,
    enabled: Boolean = true,
    onClick: () -> Unit,
    icon: DrawableResource = Res.drawable.ic_check_white
) {
    // Small variant: identical to the large one except that the inner square uses dp16 instead of
    // dp20, so the padded icon area shrinks accordingly.
    PwCheckboxContainer(
        modifier = modifier,
        isChecked = isChecked,
        checkedColor = checkedColor,
        strokeColor = strokeColor,
        enabled = enabled,
        onClick = onClick,
        content = {
            Box(
                modifier = Modifier
                    .size(localDimensions.current.dp16)
                    .background(
                        if (isChecked) checkedColor else localThemeColors.current.greyPaletteColors.white
                    )
                    .padding(localDimensions.current.dp3),
                contentAlignment = Alignment.Center
            ) {
                // As in the large variant, the icon appears only while isChecked is true.
                if (isChecked) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        tint = localThemeColors.current.greyPaletteColors.white
                    )
                }
            }
        }
    )
}

/**
 *  Returns the base of a checkbox: a bordered card wrapping the given content.
 *  [PwCheckboxContainer] Return base of checkbox
 *
 *  @param modifier (optional) widget modifier
 *  @param isChecked (optional) check condition for which color to show as strokeColor
 *  @param checkedColor (required) active color of strokeColor
 *  @param strokeColor (required) deactive color of strokeColor
 *  @param enabled (optional) whether clicks are forwarded to onClick
 *  @param onClick (required) callback function
 *  @param content (optional) content of checkbox
 */
@Composable
private fun PwCheckboxContainer(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    checkedColor: Color,
    strokeColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: (@Composable () -> Unit) = {}
) {
    // The caller's modifier goes on this outer box rather than on the clickable row, so size or
    // padding set by the caller frames the row instead of widening the tappable area.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Taps are caught on the row that holds the card, so the clickable area is the card's
        // bounds, not the whole outer box.
        Row(
            modifier = Modifier.noRippleClickable {
                // When disabled, the tap is still received but dropped here. Colors do not depend
                // on enabled, so a disabled box looks the same as an enabled one.
                if (enabled)
                    onClick()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The border takes checkedColor when checked and strokeColor otherwise, so both colors
            // matter. Zero elevation keeps the card flat.
            Card(
                modifier = Modifier.background(localThemeColors.current.greyPaletteColors.white),
                shape = RoundedCornerShape(localDimensions.current.dp4),
                border = BorderStroke(localDimensions.current.dp1, if (isChecked) checkedColor else strokeColor),
                elevation = localDimensions.current.dp0
            ) {
                // The inner square fills the card, so its checked or white fill is the color seen
                // inside the border.
                content()
            }
        }
    }
}

/** Preview CheckBox **/
@Composable
fun PreviewCheckBox() {
    // Fills the available area with a white surface, inset at the start by the dp12 dimension.
    Surface(
        modifier = Modifier
            .padding(start = localDimensions.current.dp12)
            .fillMaxSize(),
        color = localThemeColors.current.greyPaletteColors.white
    ) {
    }
}

@Composable
private fun checkboxContent() {
    // Shows a fixed agreement label, inset at the start by the dp10 dimension.
    Text(
        text = "I agree with the terms & condition",
        modifier = Modifier.padding(start = localDimensions.current.dp10),

    )
}
