/*
 * Draws a numbered fill-in-the-blank slot whose fill, outline, index tint and trailing icon follow
 * a NuggetAnswerStatus. PwBlank gets its fill from getColorFromAnswerStatus and its outline from
 * getBorderColorFromAnswerStatus. Both read the theme composition locals, so they only work inside
 * a composition that provides them. The outline color also tints the index label, and a tap
 * reaches onClick only for a filled, Attempted blank. prePwBlank shows five statuses in two
 * columns, with and without selection.
 */
package com.obvovo.ui.inputfields

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.localUtils

/**
 * The caller's modifier goes only on the innermost box around the answer, not on the outer frame.
 * minHeight is used only while text is empty. textStyle and iconSize are used only once text is
 * present.
 */
@Composable
fun PwBlank(
    index: Int,
    text: String,
    modifier: Modifier = Modifier,
    iconSize: Dp = localDimensions.current.dp14,
    minHeight: Dp = localDimensions.current.dp16,
    textStyle: TextStyle = localTextStyles.current.bodySmallMedium,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    status: NuggetAnswerStatus = NuggetAnswerStatus.NotAttempted
) {

    val bg: Color = getColorFromAnswerStatus(status = status)
    val selectedBorderColor =
        localThemeColors.current.customColors.questionBorderColor.selectedOptionBorderColor
    // The status color is read on every recomposition, but the remember block below only uses it
    // when one of its keys changes.
    val borderUnSelectedColorFromAnswerStatus = getBorderColorFromAnswerStatus(status = status)
    // The cached border is recomputed when status, selected or text changes. Other recompositions
    // reuse the stored color.
    val border = remember(status, selected, text) {
        // The selected color is chosen only for an empty, selected blank. For example,
        // selected=true with text="" gives selectedBorderColor. selected=true with text="Wrong"
        // gives the Wrong status color, the same as an unselected blank.
        if (text.isNotEmpty() || selected.not()) {
            borderUnSelectedColorFromAnswerStatus
        } else
            selectedBorderColor
    }
    Box(
        modifier = Modifier.padding(localDimensions.current.dp2)
    ) {
        // The clip comes before the background and the click area, so both keep the rounded dp4
        // corners of the frame.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(localDimensions.current.dp4))
                .background(localThemeColors.current.greyPaletteColors.white).then(
                    if (text.isNotEmpty() && status == NuggetAnswerStatus.Attempted) {
                        Modifier.clickable {
                            onClick()
                        }
                    } else {
                        Modifier
                    }
                ).then(
                    if (status == NuggetAnswerStatus.Hint) {
                        // A Hint blank gets a dashed outline, and every other status gets a solid
                        // one. Both use width dp1 and corner radius dp4, so switching status
                        // doesn't change the size.
                        Modifier.dashedBorder(
                            localDimensions.current.dp1,
                            border,
                            localDimensions.current.dp4
                        )
                    } else {
                        Modifier.border(
                            BorderStroke(
                                localDimensions.current.dp1,
                                border
                            ), RoundedCornerShape(localDimensions.current.dp4)
                        )
                    }
                ),

            ) {
            // The dp3 padding on white leaves a white gap between the outline and the colored
            // answer fill.
            Box(
                Modifier
                    .padding(localDimensions.current.dp3)
                    .background(localThemeColors.current.greyPaletteColors.white)

            ) {
                // With IntrinsicSize.Max, the fillMaxWidth child below stretches only to the
                // widest intrinsic width in this row, not to the full width the parent allows.
                Row(
                    modifier = Modifier.width(IntrinsicSize.Max),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The index is shown as, for example, "10." and uses the outline color, so it
                    // changes color with status and selection.
                    PWCText(
                        text = ("$index."),
                        color = border,
                        modifier = Modifier.padding(horizontal = localDimensions.current.dp5)
                    )
                    // This box carries the status fill from getColorFromAnswerStatus, clipped to
                    // the same dp4 radius as the frame.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(localDimensions.current.dp4))
                            .background(bg).fillMaxWidth()
                    ) {
                        Box(modifier = modifier) {

                            // An empty blank draws an empty text with a minimum size of dp90 by
                            // minHeight, so the slot stays visible and tappable-sized before an
                            // answer is placed.
                            if (text.isEmpty()) {
                                PWCText(
                                    modifier = Modifier.defaultMinSize(
                                        minWidth = localDimensions.current.dp90,
                                        minHeight = minHeight
                                    ),
                                    text = "", style = localTextStyles.current.bodySmallMedium
                                )
                            } else {
                                // Answers keep a minimum width of dp60 and are centered, so a
                                // one-letter answer doesn't shrink the slot to a sliver.
                                Row(
                                    modifier = Modifier.widthIn(min = localDimensions.current.dp60),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    PWCText(
                                        modifier = Modifier.padding(horizontal = localDimensions.current.dp5),
                                        text = text,
                                        style = textStyle
                                    )
                                    // Only Right and Wrong show a trailing icon, each iconSize
                                    // square. Attempted, Hint and NotAttempted show the text
                                    // alone.
                                    if (status == NuggetAnswerStatus.Right) {
                                        Image(
                                            painter = localUtils.current.iconType.fibIcons.small_correct,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(horizontal = localDimensions.current.dp5)
                                                .size(iconSize)
                                        )
                                    } else if (status == NuggetAnswerStatus.Wrong) {
                                        Image(
                                            painter = localUtils.current.iconType.fibIcons.small_wrong,
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(horizontal = localDimensions.current.dp5)
                                                .size(iconSize)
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
 * Maps each status to a fill color. Attempted, Hint, Right and Wrong each get their own color, and
 * every other value, such as NotAttempted, falls to the not-selected fill.
 */
@Composable
fun getColorFromAnswerStatus(status: NuggetAnswerStatus): Color {
    val bg: Color = when (status) {
        NuggetAnswerStatus.Attempted -> {
            localThemeColors.current.customColors.optionBgColor.selectedOptionBgColor
        }

        NuggetAnswerStatus.Hint -> {
            localThemeColors.current.customColors.optionBgColor.hintOptionBgColor
        }

        NuggetAnswerStatus.Right -> {
            localThemeColors.current.customColors.optionBgColor.selectedCorrectOptionBgColor
        }

        NuggetAnswerStatus.Wrong -> {
            localThemeColors.current.customColors.optionBgColor.selectedIncorrectBgColor
        }

        else -> {
            localThemeColors.current.customColors.optionBgColor.notSelectedOptionBgColor
        }
    }
    return bg
}

/**
 * Maps each status to an outline color in the same way. Attempted returns the same
 * selectedOptionBorderColor that PwBlank uses for a selected empty blank, so selecting an
 * Attempted blank doesn't change its outline.
 */
@Composable
fun getBorderColorFromAnswerStatus(status: NuggetAnswerStatus): Color {
    val border = when (status) {
        NuggetAnswerStatus.Attempted -> {
            localThemeColors.current.customColors.questionBorderColor.selectedOptionBorderColor
        }

        NuggetAnswerStatus.Hint -> {
            localThemeColors.current.customColors.questionBorderColor.hintBorderColor
        }

        NuggetAnswerStatus.Right -> {
            localThemeColors.current.customColors.questionBorderColor.selectedOptionCorrectBorderColor
        }

        NuggetAnswerStatus.Wrong -> {
            localThemeColors.current.customColors.questionBorderColor.selectedIncorrectOptionBorderColor
        }

        else -> {
            localThemeColors.current.customColors.questionBorderColor.notSelectedOptionBorderColor
        }
    }
    return border
}

/**
 * Renders two columns spaced 20dp apart inside 30dp padding, so all status variants can be
 * compared at a glance.
 */
@Preview(showBackground = true)
@Composable
fun prePwBlank() {
    Row(
        modifier = Modifier.padding(30.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Active")
            // Each blank in this column has text, so selected=true has no effect on its outline.
            // This column therefore renders the same as the InActive one.
            PwBlank(index = 10, text = "Attempted", selected = true, status = NuggetAnswerStatus.Attempted)
            PwBlank(index = 10, text = "Not Attempted", selected = true, status = NuggetAnswerStatus.NotAttempted)
            PwBlank(index = 10, text = "Hint", selected = true, status = NuggetAnswerStatus.Hint)
            PwBlank(index = 10, text = "Right", selected = true, status = NuggetAnswerStatus.Right)
            PwBlank(index = 10, text = "Wrong", selected = true, status = NuggetAnswerStatus.Wrong)
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "InActive")
            // selected is left at its default of false here, so the outline comes only from the
            // status mapping.
            PwBlank(index = 10, text = "Attempted", status = NuggetAnswerStatus.Attempted)
            PwBlank(index = 10, text = "Not Attempted", status = NuggetAnswerStatus.NotAttempted)
            PwBlank(index = 10, text = "Hint", status = NuggetAnswerStatus.Hint)
            PwBlank(index = 10, text = "Right", status = NuggetAnswerStatus.Right)
            PwBlank(index = 10, text = "Wrong", status = NuggetAnswerStatus.Wrong)
        }
    }
}
