/*
 * Draws a numbered fill-in-the-blank slot whose fill, outline, label tint, trailing icon and
 * clickability all follow a NuggetAnswerStatus. PwBlank gets its fill from
 * getColorFromAnswerStatus and its outline from getBorderColorFromAnswerStatus. While the blank is
 * active and still empty, it swaps that outline for the theme's selected border. The outline
 * colour also tints the number label, so the label and the border always match. prePwBlank lays
 * out five statuses twice, once with isActive set and once without, for side-by-side viewing.
 */
package com.evdaren.core.ui.widgets.pwinputfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.localTextStyles
import com.evdaren.core.ui.widgets.localUtils
import com.evdaren.core.ui.widgets.pwtext.PWCText

/**
 * The number is shown with a trailing dot, so 10 becomes "10.". The caller's modifier is applied
 * only to the box around the answer, not to the outer frame. The iconSize parameter sizes only the
 * right or wrong icon. The minHeight parameter is used only while the text is empty. The style
 * parameter applies only to non-empty text, because an empty blank always uses bodySmallMedium.
 */
@Composable
fun PwBlank(
    number: Int,
    text: String,
    modifier: Modifier = Modifier,
    iconSize: Dp = localDimensions.current.dp14,
    minHeight: Dp = localDimensions.current.dp16,
    style: TextStyle = localTextStyles.current.bodySmallMedium,
    isActive: Boolean = false,
    onClick: () -> Unit = {},
    status: NuggetAnswerStatus = NuggetAnswerStatus.NotAttempted,
) {
    // This is the fill behind the answer area. A status with no branch of its own, such as
    // NotAttempted, gets the not-selected background.
    val colors = getColorFromAnswerStatus(status = status)
    // This is read here rather than inside remember, because remember's calculation block cannot
    // make composable calls such as reading a composition local's current value.
    val selectedOptionBorderColor =
        localThemeColors.current.customColors.questionBorderColor.selectedOptionBorderColor
    val borderColorFromAnswerStatus = getBorderColorFromAnswerStatus(status = status)

    // An empty blank that is currently active is highlighted as selected
    val borderColor = remember(status, isActive, text) {
        // The keys are status, isActive and text, so the border is picked again when any of them
        // changes. An active blank shows the selected border only while it is empty; a filled
        // blank always takes its status colour.
        if (text.isEmpty() && isActive) {
            selectedOptionBorderColor
        } else {
            // For example, with text "cat", isActive true and status Wrong, the blank takes the
            // wrong-answer border. With text "" under the same conditions, it takes the selected
            // border instead.
            borderColorFromAnswerStatus
        }
    }

    // The 2dp padding sits outside the border and spaces neighbouring blanks apart.
    Box(
        modifier = Modifier
            .padding(localDimensions.current.dp2)
    ) {
        // The clip comes first so the white background and any click ripple stay inside the 4dp
        // rounded corners. The border is added last and drawn with the same radius.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(localDimensions.current.dp4))
                .background(localThemeColors.current.greyPaletteColors.white)
                .then(Modifier.run {
                    // Only a filled blank in the attempted state reacts to clicks
                    if (text.isNotEmpty() && status == NuggetAnswerStatus.Attempted) {
                        this.clickable { onClick() }
                    } else {
                        this
                    }
                })
                .then(Modifier.run {
                    // A hint blank keeps the same 1dp width, colour and 4dp radius, so only the
                    // stroke pattern changes to dashed.
                    if (status == NuggetAnswerStatus.Hint) {
                        this.dashedBorder(
                            strokeWidth = localDimensions.current.dp1,
                            color = borderColor,
                            cornerRadiusDp = localDimensions.current.dp4,
                        )
                    } else {
                        this.border(
                            BorderStroke(
                                width = localDimensions.current.dp1,
                                color = borderColor,
                            ),
                            RoundedCornerShape(localDimensions.current.dp4),
                        )
                    }
                }),
        ) {
            // The 3dp padding leaves a white gap between the border and the coloured answer area.
            Box(
                modifier = Modifier
                    .padding(localDimensions.current.dp3)
                    .background(localThemeColors.current.greyPaletteColors.white),
            ) {
                // The Max intrinsic width sizes this row to its content. The fillMaxWidth box
                // inside it therefore stretches only to that width, not to the width of the whole
                // parent.
                Row(
                    modifier = Modifier.width(
                        IntrinsicSize.Max,
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label is tinted with borderColor, so an active empty blank shows its
                    // number in the selected colour too.
                    PWCText(
                        modifier = Modifier.padding(
                            horizontal = localDimensions.current.dp5,
                            vertical = 0.dp,
                        ),
                        text = "${number}.",
                        color = borderColor,
                    )

                    // The answer area is clipped to the same 4dp radius and filled with the status
                    // background.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(localDimensions.current.dp4))
                            .background(colors)
                            .fillMaxWidth(),
                    ) {
                        // The caller's modifier is applied here, so any size or padding the caller
                        // passes affects only the answer content.
                        Box(
                            modifier = modifier,
                        ) {
                            if (text.isEmpty()) {
                                // An empty blank renders an empty text with a minimum width of
                                // 90dp and the given minHeight. This keeps it visible and
                                // tappable-sized even though it has nothing to show.
                                PWCText(
                                    modifier = Modifier.defaultMinSize(
                                        minWidth = localDimensions.current.dp90,
                                        minHeight = minHeight,
                                    ),
                                    text = "",
                                    style = localTextStyles.current.bodySmallMedium,
                                )
                            } else {
                                // A filled answer is at least 60dp wide, with its text and any
                                // icon centred in that width.
                                Row(
                                    modifier = Modifier
                                        .widthIn(
                                            min = localDimensions.current.dp60,
                                        ),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    PWCText(
                                        modifier = Modifier.padding(
                                            horizontal = localDimensions.current.dp5,
                                            vertical = 0.dp,
                                        ),
                                        text = text,
                                        style = style,
                                    )
                                    // Only the Right and Wrong statuses add an icon. Its null
                                    // contentDescription means accessibility services do not
                                    // announce it.
                                    if (status == NuggetAnswerStatus.Right) {
                                        Image(
                                            painter = localUtils.current.iconType.fibIcons.small_correct,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(
                                                    horizontal = localDimensions.current.dp5,
                                                    vertical = 0.dp,
                                                )
                                                .size(iconSize),
                                        )
                                    } else if (status == NuggetAnswerStatus.Wrong) {
                                        Image(
                                            painter = localUtils.current.iconType.fibIcons.small_wrong,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(
                                                    horizontal = localDimensions.current.dp5,
                                                    vertical = 0.dp,
                                                )
                                                .size(iconSize),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * This function is composable because it reads the theme through a composition local. Every status
 * without a branch falls through to the not-selected background.
 */
@Composable
fun getColorFromAnswerStatus(status: NuggetAnswerStatus): Color {
    return when (status) {
        NuggetAnswerStatus.Attempted ->
            localThemeColors.current.customColors.optionBgColor.selectedOptionBgColor
        NuggetAnswerStatus.Hint ->
            localThemeColors.current.customColors.optionBgColor.hintOptionBgColor
        NuggetAnswerStatus.Right ->
            localThemeColors.current.customColors.optionBgColor.selectedCorrectOptionBgColor
        NuggetAnswerStatus.Wrong ->
            localThemeColors.current.customColors.optionBgColor.selectedIncorrectBgColor
        else ->
            localThemeColors.current.customColors.optionBgColor.notSelectedOptionBgColor
    }
}

/**
 * The Attempted branch returns the same selectedOptionBorderColor that PwBlank uses for an active
 * empty blank. For Attempted, that override therefore produces no visible change.
 */
@Composable
fun getBorderColorFromAnswerStatus(status: NuggetAnswerStatus): Color {
    return when (status) {
        NuggetAnswerStatus.Attempted ->
            localThemeColors.current.customColors.questionBorderColor.selectedOptionBorderColor
        NuggetAnswerStatus.Hint ->
            localThemeColors.current.customColors.questionBorderColor.hintBorderColor
        NuggetAnswerStatus.Right ->
            localThemeColors.current.customColors.questionBorderColor.selectedOptionCorrectBorderColor
        NuggetAnswerStatus.Wrong ->
            localThemeColors.current.customColors.questionBorderColor.selectedIncorrectOptionBorderColor
        else ->
            localThemeColors.current.customColors.questionBorderColor.notSelectedOptionBorderColor
    }
}

/**
 * Each sample passes number 10 and a non-empty text. Because the selected-border override needs
 * empty text, isActive does not alter the borders shown in these samples.
 */
@Composable
fun prePwBlank() {
    Row(
        modifier = Modifier.padding(30.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Text("Active")
            // Because the text is non-empty and the status is Attempted, this sample is the only
            // one in its column that responds to clicks. Its onClick is the default no-op.
            PwBlank(10, "Attempted", isActive = true, status = NuggetAnswerStatus.Attempted)
            PwBlank(10, "Not Attempted", isActive = true, status = NuggetAnswerStatus.NotAttempted)
            PwBlank(10, "Hint", isActive = true, status = NuggetAnswerStatus.Hint)
            PwBlank(10, "Right", isActive = true, status = NuggetAnswerStatus.Right)
            PwBlank(10, "Wrong", isActive = true, status = NuggetAnswerStatus.Wrong)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Text("InActive")
            // The inactive column repeats the same five statuses without isActive, so each pair
            // can be compared across columns.
            PwBlank(10, "Attempted", status = NuggetAnswerStatus.Attempted)
            PwBlank(10, "Not Attempted", status = NuggetAnswerStatus.NotAttempted)
            PwBlank(10, "Hint", status = NuggetAnswerStatus.Hint)
            PwBlank(10, "Right", status = NuggetAnswerStatus.Right)
            PwBlank(10, "Wrong", status = NuggetAnswerStatus.Wrong)
        }
    }
}
