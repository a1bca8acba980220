/*
 * Draws selectable chip widgets in Compose. Each public wrapper picks its colours and a ChipType
 * and passes them to PwChip, which draws the bordered, clickable outer row and leaves the inside
 * to ChipContent. ChipContent uses the type to decide on a leading icon, the padding around the
 * label, a trailing dropdown arrow, or a remove cross that ChipsRemovableAnim fades in and out.
 * The chips hold no checked state of their own: the caller owns it and gets the toggled value back
 * through onChecked, then must pass it in again for the chip to change.
 */
package com.evdaren.core.ui.widgets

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

import com.evdaren.core.MR
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.dimension.LocalDimensions
import com.evdaren.core.ui.values.fontstyles.pwfontstyle.PwTextStyle
import com.evdaren.core.ui.values.shape.pwshapes.PwShapes
import com.evdaren.core.ui.widgets.utils.noRippleClickable

import dev.icerock.moko.resources.ImageResource
import dev.icerock.moko.resources.compose.painterResource

/**
 * Plain label chip. When checked it uses the primary palette: primary_50 for the fill and
 * primary_500 for the border and text.
 */
@Composable
fun PwChipText(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    onChecked: (Boolean) -> Unit,
    shape: RoundedCornerShape = PwShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        selectedBackgroundColor = LocalThemeColors.current.primaryColor.primary_50,
        selectedBorderColor = LocalThemeColors.current.primaryColor.primary_500,
        selectedTextColor = LocalThemeColors.current.primaryColor.primary_500,
        shape = shape,
        type = ChipType.NORMAL
    )
}

/**
 * Removable chip with a grey_6 fill and body_text_2_AAA for the border and text when checked. Its
 * cross is shown only while checked is true, and tapping the cross calls onCancel with true.
 */
@Composable
fun PwChipRemovable(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    onChecked: (Boolean) -> Unit,
    onCancel: (Boolean) -> Unit,
    shape: RoundedCornerShape = PwShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        selectedBackgroundColor = LocalThemeColors.current.greyPaletteColors.grey_6,
        selectedBorderColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        selectedTextColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        shape = shape,
        type = ChipType.REMOVABLE,
        onCancel = onCancel
    )
}

/**
 * Dropdown chip in the same grey style as the removable one. ChipContent gives it a trailing arrow
 * and a 3dp start and 2dp end gap around the label.
 */
@Composable
fun PwChipDropDown(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    onChecked: (Boolean) -> Unit,
    shape: RoundedCornerShape = PwShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        selectedBackgroundColor = LocalThemeColors.current.greyPaletteColors.grey_6,
        selectedBorderColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        selectedTextColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        shape = shape,
        type = ChipType.DROPDOWN,
        resource = MR.images.pw_calendar
    )
}

/**
 * Dropdown chip that also shows the caller's icon before the label, unless that icon is
 * MR.images.wave.
 */
@Composable
fun PwChipIcDropDown(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    icon: ImageResource,
    onChecked: (Boolean) -> Unit,
    shape: RoundedCornerShape = PwShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        selectedBackgroundColor = LocalThemeColors.current.greyPaletteColors.grey_6,
        selectedBorderColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        selectedTextColor = LocalThemeColors.current.textPaletteColors.body_text_2_AAA,
        shape = shape,
        type = ChipType.ICON_DROPDOWN,
        resource = icon
    )
}

/**
 * Icon chip with the primary-palette colours of PwChipText, plus a leading icon unless the icon is
 * MR.images.wave.
 */
@Composable
fun PwChipIcon(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    icon: ImageResource,
    onChecked: (Boolean) -> Unit,
    shape: RoundedCornerShape = PwShapes.mediumShapes
) {
    PwChip(
        modifier = modifier,
        checked = checked,
        text = text,
        onChecked = onChecked,
        selectedBackgroundColor = LocalThemeColors.current.primaryColor.primary_50,
        selectedBorderColor = LocalThemeColors.current.primaryColor.primary_500,
        selectedTextColor = LocalThemeColors.current.primaryColor.primary_500,
        shape = shape,
        type = ChipType.ICON,
        resource = icon
    )
}

/**
 * Shared implementation behind every wrapper. A click reports the negated checked value, so with
 * checked = false onChecked receives true. The default resource MR.images.wave is treated by
 * ChipContent as the marker for "no leading icon". The selected colours default to black when a
 * caller does not supply its own.
 */
@Composable
fun PwChip(
    modifier: Modifier = Modifier,
    checked: Boolean,
    text: String,
    onChecked: (Boolean) -> Unit,
    selectedTextColor: Color = LocalThemeColors.current.greyPaletteColors.black,
    selectedBackgroundColor: Color = LocalThemeColors.current.greyPaletteColors.black,
    selectedBorderColor: Color = LocalThemeColors.current.greyPaletteColors.black,
    unselectedBorderColor: Color = LocalThemeColors.current.greyPaletteColors.grey_100,
    shape: RoundedCornerShape = PwShapes.mediumShapes,
    type: ChipType = ChipType.NORMAL,
    resource: ImageResource = MR.images.wave,
    style: TextStyle = PwTextStyle.bodySmallMedium,
    onCancel: (Boolean) -> Unit = {}
) {
    // Modifier order matters here. Border and background are drawn in the shape before clipping.
    // The clickable area is added before padding, so the 4dp padding also responds to taps.
    // animateContentSize comes last, so width changes, such as the remove cross appearing, ease in
    // over 400ms.
    Row(
        modifier = modifier
            .border(
                LocalDimensions.current.dp1,
                if (checked) selectedBorderColor else unselectedBorderColor,
                shape
            ).background(
                if (checked) selectedBackgroundColor else Color.Transparent,
                shape = shape
            )
            .clip(shape)
            .noRippleClickable { onChecked(!checked) }
            .padding(
                LocalDimensions.current.dp4
            ).animateContentSize(
                animationSpec = tween(400, easing = LinearOutSlowInEasing)
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // All inner layout depends on type and checked, which are passed through unchanged.
        ChipContent(
            checked = checked,
            text = text,
            type = type,
            resource = resource,
            selectedTextColor = selectedTextColor,
            style = style,
            onCancel = onCancel
        )
    }
}

/**
 * Lays out the optional leading icon, the label and the optional trailing element in one centred
 * row, with 11dp horizontal and 4dp vertical inner padding.
 */
@Composable
private fun ChipContent(
    checked: Boolean,
    text: String,
    type: ChipType,
    resource: ImageResource,
    selectedTextColor: Color,
    style: TextStyle,
    onCancel: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = LocalDimensions.current.dp11,
                vertical = LocalDimensions.current.dp4
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Sets the label's own padding so it sits correctly beside the icons. For example, an ICON
        // chip with a real icon gets 8dp of space after the icon and 2dp before the chip edge.
        val modifier = when (type) {
            ChipType.ICON_DROPDOWN, ChipType.ICON -> {
                // With the wave marker no icon is drawn, so the label gets no extra gap.
                if (resource != MR.images.wave) {
                    Modifier.padding(start = LocalDimensions.current.dp8, end = LocalDimensions.current.dp2)
                } else {
                    Modifier
                }
            }

            ChipType.DROPDOWN -> {
                Modifier.padding(start = LocalDimensions.current.dp3, end = LocalDimensions.current.dp2)
            }

            ChipType.REMOVABLE -> {
                Modifier.padding(start = LocalDimensions.current.dp3, end = LocalDimensions.current.dp2)
            }

            ChipType.NORMAL -> {
                Modifier
            }
        }

        // Shows a leading icon only for the two icon types, and only when a real image was
        // supplied in place of the wave marker.
        if ((type == ChipType.ICON || type == ChipType.ICON_DROPDOWN) &&
            resource != MR.images.wave
        ) {
            // The 15dp box height matches the trailing boxes, so a 13dp icon lines up vertically
            // with the cross and the arrow.
            Box(
                modifier = Modifier.height(LocalDimensions.current.dp15),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(resource),
                    contentDescription = null,
                    modifier = Modifier
                        .size(LocalDimensions.current.dp13),
                    tint =
                    if (checked) {
                        // A checked chip tints the icon like its text.
                        selectedTextColor
                    } else {
                        // An unchecked chip uses the secondary body text colour.
                        LocalThemeColors.current.textPaletteColors.body_text_2_AAA
                    }
                )
            }
        }

        // The label is kept to one line and cut with an ellipsis. When unchecked it uses
        // body_text_1_AAA rather than the grey used for unchecked icons.
        Text(
            text = text,
            modifier = modifier,
            color =
            if (checked) selectedTextColor else {
                LocalThemeColors.current.textPaletteColors.body_text_1_AAA
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )

        // Chooses the trailing element. NORMAL and ICON chips have none.
        when (type) {
            ChipType.REMOVABLE -> {
                // The cross is inside the fade animation, so it is present only while checked and
                // appears or disappears over 300ms.
                ChipsRemovableAnim(
                    checked = checked
                ) {
                    // The cross has its own no-ripple click handler, which reports a cancel rather
                    // than a toggle.
                    Box(
                        modifier = Modifier
                            .padding(start = LocalDimensions.current.dp10)
                            .height(LocalDimensions.current.dp15)
                            .noRippleClickable { onCancel(true) },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(MR.images.pw_cross),
                            contentDescription = null,
                            modifier = Modifier
                                .size(LocalDimensions.current.dp15),
                            tint = LocalThemeColors.current.greyPaletteColors.grey_800
                        )
                    }
                }
            }

            // Both dropdown types always show a 10dp arrow, whether checked or not.
            ChipType.DROPDOWN, ChipType.ICON_DROPDOWN -> {
                Box(
                    modifier = Modifier
                        .padding(start = LocalDimensions.current.dp9)
                        .height(LocalDimensions.current.dp15),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(MR.images.ic_dropdown_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(LocalDimensions.current.dp10),
                        tint = LocalThemeColors.current.textPaletteColors.body_text_2_AAA
                    )
                }
            }

            else -> {
                // no-op
            }
        }
    }
}

/**
 * Shows content with a fade whenever checked is true. The content lambda receives a callback
 * argument, which is always an empty lambda here.
 */
@Composable
private fun ChipsRemovableAnim(
    checked: Boolean = false,
    content: @Composable (() -> Unit) -> Unit
) {
    // The state is remembered with the first checked value, so a chip that starts out checked
    // shows its cross at once without fading in.
    val state = remember {
        MutableTransitionState(checked)
    }
    // The target is updated on every recomposition, so each change to checked starts a 300ms
    // fade-in or fade-out from the current state.
    state.targetState = checked
    AnimatedVisibility(
        visibleState = state,
        enter = fadeIn(animationSpec = tween(durationMillis = 300)),
        exit = fadeOut(animationSpec = tween(durationMillis = 300))
    ) {
        content {}
    }
}

/**
 * Fills the available space with a white Surface inset 12dp at the start. It places no chips
 * inside.
 */
@Composable
fun ChipPreview() {
    Surface(
        modifier = Modifier
            .padding(start = LocalDimensions.current.dp12)
            .fillMaxSize(),
        color = LocalThemeColors.current.greyPaletteColors.white
    ) {
    }
}
