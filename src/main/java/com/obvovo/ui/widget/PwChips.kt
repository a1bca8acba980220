/*
 * Renders selectable chips in Compose: each public wrapper picks a ChipType and a color set, then
 * delegates to PwChip, which draws the border, background and click handling. PwChip hands the
 * label, icons and checked state to ChipContent, which chooses the leading icon, text spacing and
 * trailing cross or dropdown arrow by type. The chip holds no checked state of its own. Callers
 * own `checked` and must feed the value from onChecked back in, or tapping changes nothing.
 * ChipsRemovableAnim fades the removable cross in and out as `checked` flips.
 */
package com.obvovo.ui.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle
import com.obvovo.fendavo.theme.FendaVoShapes
import com.obvovo.ui.theme.LocalDimensions

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.ic_dropdown_icon
import live.pw.kmm_pw_ui_module.generated.resources.pw_calendar
import live.pw.kmm_pw_ui_module.generated.resources.pw_cross
import live.pw.kmm_pw_ui_module.generated.resources.wave

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Plain text chip: when checked it uses primary_500 for text and border over a primary_50 fill.
 */
@Composable
fun PwChipText(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    onChecked: (Boolean) -> Unit,
    shape: RoundedCornerShape = FendaVoShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        chipType = ChipType.NORMAL,
        checkedTextColor = LocalThemeColors.current.primaryColor.primary_500,
        checkedBackgroundColor = LocalThemeColors.current.primaryColor.primary_50,
        checkedBorderColor = LocalThemeColors.current.primaryColor.primary_500,
        shape = shape
    )
}

/**
 * Removable chip: when checked it has a grey_6 fill and shows a cross that reports through
 * onCancel, separate from onChecked.
 */
@Composable
fun PwChipRemovable(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    onChecked: (Boolean) -> Unit,
    onCancel: (Boolean) -> Unit,
    shape: RoundedCornerShape = FendaVoShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        checkedTextColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        checkedBackgroundColor = LocalThemeColors.current.greyPaletteColors.grey_6,
        checkedBorderColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        shape = shape,
        chipType = ChipType.REMOVABLE,
        onCancel = onCancel
    )
}

/**
 * Dropdown chip with the neutral grey checked colors and a trailing arrow from ChipContent.
 */
@Composable
fun PwChipDropDown(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    onChecked: (Boolean) -> Unit,
    shape: RoundedCornerShape = FendaVoShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        checkedTextColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        checkedBackgroundColor = LocalThemeColors.current.greyPaletteColors.grey_6,
        checkedBorderColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        shape = shape,
        chipType = ChipType.DROPDOWN,
        icon = Res.drawable.pw_calendar

    )
}

/**
 * Dropdown chip that also draws the caller's icon before the text and the arrow after it.
 */
@Composable
fun PwChipIcDropDown(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    icon: DrawableResource,
    onChecked: (Boolean) -> Unit,
    shape: RoundedCornerShape = FendaVoShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        checkedTextColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        checkedBackgroundColor = LocalThemeColors.current.greyPaletteColors.grey_6,
        checkedBorderColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        shape = shape,
        chipType = ChipType.ICON_DROPDOWN,
        icon = icon
    )
}

/**
 * Icon chip with the same primary checked colors as PwChipText and a leading icon.
 */
@Composable
fun PwChipIcon(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    icon: DrawableResource,
    onChecked: (Boolean) -> Unit,
    shape: RoundedCornerShape = FendaVoShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        checkedTextColor = LocalThemeColors.current.primaryColor.primary_500,
        checkedBackgroundColor = LocalThemeColors.current.primaryColor.primary_50,
        checkedBorderColor = LocalThemeColors.current.primaryColor.primary_500,
        shape = shape,
        chipType = ChipType.ICON,
        icon = icon
    )
}

/**
 * Shared chip body. The black color defaults apply only when a caller omits them, and cornerRadius
 * and pathEffect are read only when cornerType is not ROUNDED_CORNER_SHAPE.
 */
@Composable
fun PwChip(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    onChecked: (Boolean) -> Unit,
    checkedTextColor: Color = LocalThemeColors.current.greyPaletteColors.black,
    checkedBackgroundColor: Color = LocalThemeColors.current.greyPaletteColors.black,
    checkedBorderColor: Color = LocalThemeColors.current.greyPaletteColors.black,
    uncheckedBorderColor: Color = LocalThemeColors.current.greyPaletteColors.grey_100,
    cornerType: CornerType = CornerType.ROUNDED_CORNER_SHAPE,
    shape: RoundedCornerShape = FendaVoShapes.mediumShapes,
    cornerRadius: CornerRadius = CornerRadius.Zero,
    chipType: ChipType = ChipType.NORMAL,
    icon: DrawableResource = Res.drawable.wave,
    textStyle: TextStyle = FendaVoTextStyle.bodySmallMedium,
    contentPadding: Dp = LocalDimensions.current.dp4,
    pathEffect: PathEffect? = null,
    onCancel: (Boolean) -> Unit = {},
) {
    val density = LocalDensity.current
    val borderWidth = LocalDimensions.current.dp1

    // Converts the dp width to pixels for the Stroke. For example, a 1 dp border at density 2.5
    // gives a 2.5 px stroke.
    val strokeWidth = with(density) {
        borderWidth.value * density.density
    }

    // The rounded-shape path uses the standard border modifier, whose color follows `checked`.
    val borderShape = if (cornerType == CornerType.ROUNDED_CORNER_SHAPE) {
        Modifier.border(
            LocalDimensions.current.dp1,
            color = if (checked) checkedBorderColor else uncheckedBorderColor,
            shape = shape
        )
    } else {
        // Any other corner type draws its own round-rect stroke behind the content, so a
        // pathEffect such as a dash pattern can be applied. The drawing lambda is remembered
        // against every value it reads, so it is rebuilt only when one of them changes.
        val onDrawBorder: DrawScope.() -> Unit = remember(strokeWidth, pathEffect, checkedBorderColor, cornerRadius) {
            { drawRoundRect(
                color = checkedBorderColor,
                cornerRadius = cornerRadius,
                style = Stroke(width = strokeWidth, pathEffect = pathEffect)
            ) }
        }
        Modifier.drawBehind(onDrawBorder)
    }

    // Unchecked chips have no fill, so only the border and content show.
    val backgroundColor = if (checked) checkedBackgroundColor else Color.Transparent
    // Order matters here: background and clip use the same shape so the fill stays inside the
    // corners, padding comes after the click modifier so the padded area is still tappable, and
    // animateContentSize smooths width changes over 400 ms, such as the cross appearing.
    Row(
        modifier = Modifier.then(borderShape)
            .background(backgroundColor, shape).clip(shape)
            .noRippleClickable(remember(onChecked, checked) {{ onChecked(!checked) }})
            .padding(contentPadding)
            .animateContentSize(tween(400, easing = LinearOutSlowInEasing)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outer Row only frames and centers. ChipContent lays out the icons and text inside
        // it.
        ChipContent(
            checked = checked,
            text = text,
            type = chipType,
            icon = icon,
            checkedTextColor = checkedTextColor,
            style = textStyle,
            onCancel = onCancel
        )
    }
}

/**
 * Lays out an optional leading icon, a single-line label and a trailing control, choosing each
 * from the chip type.
 */
@Composable
private fun ChipContent(
    checked: Boolean,
    text: String,
    type: ChipType,
    icon: DrawableResource,
    checkedTextColor: Color,
    style: TextStyle,
    onCancel: (Boolean) -> Unit,
){
    Row(modifier = Modifier.padding(horizontal = LocalDimensions.current.dp11, vertical = LocalDimensions.current.dp4),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,){
        // Spacing around the label depends on the type: removable and dropdown chips get a small
        // start and end gap, and icon types get a wider start gap only when a real icon precedes
        // the text.
        val modifierSpacer = when (type) {
            ChipType.REMOVABLE, ChipType.DROPDOWN -> {
                Modifier.padding(start = LocalDimensions.current.dp3, end = LocalDimensions.current.dp2)
            }

            ChipType.ICON, ChipType.ICON_DROPDOWN -> {
                // Res.drawable.wave is PwChip's default icon and acts as "no icon" here, so an
                // icon chip built without its own icon gets no extra gap.
                if (icon != Res.drawable.wave) Modifier.padding(start = LocalDimensions.current.dp8, end = LocalDimensions.current.dp2) else Modifier
            }

            else -> Modifier
        }

        // The leading icon is drawn only for ICON and ICON_DROPDOWN with an icon other than wave.
        // Every other type ignores `icon`.
        if ((type == ChipType.ICON || type == ChipType.ICON_DROPDOWN) && icon != Res.drawable.wave) {
            Box(
                modifier = Modifier.height(LocalDimensions.current.dp15),
                contentAlignment = Alignment.Center
            ) {
                // The icon tint follows the text color when checked, so the icon and label change
                // together.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(LocalDimensions.current.dp13),
                    tint = if (checked) checkedTextColor else LocalThemeColors.current.textPaletteColors.body_text_2_AAA
                )
            }
        }
        // Long labels are cut to one line with an ellipsis instead of growing the chip's height.
        Text(
            text = text,
            modifier = modifierSpacer,
            color = if (checked) checkedTextColor else LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
        // The removable cross exists only while the chip is checked, through the fade wrapper. The
        // dropdown arrow is shown whatever the state.
        if (type == ChipType.REMOVABLE) {
            ChipsRemovableAnim(checked = checked) {
                // Tapping the cross always reports true to onCancel and does not toggle the chip,
                // because this Box's own click handler takes the tap.
                val onCancelClick = remember(onCancel) { { onCancel(true) } }
                Box(
                    modifier = Modifier.padding(start = LocalDimensions.current.dp10)
                        .height(LocalDimensions.current.dp15)
                        .noRippleClickable(onCancelClick),
                    contentAlignment = Alignment.Center
                ){
                    Icon(
                        painter = painterResource(Res.drawable.pw_cross),
                        contentDescription = null,
                        modifier = Modifier.size(LocalDimensions.current.dp15),
                        tint = LocalThemeColors.current.greyPaletteColors.grey_800
                    )
                }
            }
        }else if (type == ChipType.DROPDOWN || type == ChipType.ICON_DROPDOWN) {
            // The trailing arrow is the same for DROPDOWN and ICON_DROPDOWN and is tinted the same
            // in both states.
            Box(
                modifier = Modifier.padding(start = LocalDimensions.current.dp9)
                    .height(LocalDimensions.current.dp15),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(Res.drawable.ic_dropdown_icon),
                    contentDescription = null,
                    modifier = Modifier.size(LocalDimensions.current.dp10),
                    tint = LocalThemeColors.current.textPaletteColors.body_text_2_AAA
                )
            }
        }
    }

}

/**
 * Shows its content only while `checked` is true, fading it in and out over 300 ms.
 */
@Composable
private fun ChipsRemovableAnim(
    checked: Boolean = false,
    content: @Composable (onClick: () -> Unit) -> Unit = {}
) {
    // The transition state is created once with the first `checked` value, so a chip that starts
    // out checked shows the cross at once instead of fading it in.
    val visibleState = remember { MutableTransitionState(checked) }
    // Reassigning targetState on every recomposition is what starts the fade whenever `checked`
    // changes after the first composition.
    visibleState.targetState = checked
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(300))
    ) {
        // Content receives an empty onClick, so any click handling must live inside the content
        // itself, as the cross Box does.
        content {}
    }
}

/**
 * Preview scaffold that draws an empty white Surface, padded at the start, filling the available
 * space.
 */
@Composable
fun ChipPreview() {
    Surface(
        modifier = Modifier.padding(start = LocalDimensions.current.dp12).fillMaxSize(),
        color = LocalThemeColors.current.greyPaletteColors.white
    ) {
    }
}
