/*
 * Draws quiz answer rows in Compose: a numbered row with a trailing radio or checkbox icon, and a
 * two-choice row lettered by its index. A modifier draws the dashed rounded outline that marks a
 * correct option the user did not select. Both rows hold no answer state. The caller passes the
 * selected, correct, incorrect and hint flags and receives taps only through onOptionClick, so the
 * look changes only when the caller recomposes with new flags. Colours, sizes and icons come from
 * the theme, dimension and utility composition locals, and each row resolves a background, then a
 * border colour, then a border style from the same flags.
 */
package com.obvovo.ui.inputfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.composed
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.localUtils
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.text_A
import live.pw.kmm_pw_ui_module.generated.resources.text_B
import org.jetbrains.compose.resources.stringResource

@Composable
fun SingleMultiChoiceSelector(
    modifier: Modifier = Modifier,
    option: String,
    selected: Boolean,
    number: Int,
    isCheckbox: Boolean = false,
    isHint: Boolean = false,
    isDisabled: Boolean = false,
    isCorrect: Boolean,
    isIncorrect: Boolean,
    isHighlighted: Boolean = false,
    onOptionChange: (String) -> Unit = {},
    onOptionClick: () -> Unit
) {


    // The branches are checked top to bottom, so hint plus correct wins first. Either correct
    // branch gives the same colour whether or not the option is selected. isIncorrect only counts
    // when selected, and isCorrect beats isIncorrect if both are true. Example: selected=false,
    // isCorrect=true, isHint=false skips the hint branch and takes the second one, the correct
    // colour.
    val optionBgColor = when {
        isHint && isCorrect -> localThemeColors.current.customColors.optionBgColor.hintOptionBgColor
        // Correct option when not selected (auto-detected correct answer)
        !selected && isCorrect -> localThemeColors.current.customColors.optionBgColor.selectedCorrectOptionBgColor
        // Show correct selection (selected and correct)
        selected && isCorrect -> localThemeColors.current.customColors.optionBgColor.selectedCorrectOptionBgColor
        // Show incorrect selection (selected but wrong)
        selected && isIncorrect -> localThemeColors.current.customColors.optionBgColor.selectedIncorrectBgColor
        // Only highlight if selected AND not showing feedback
        selected -> localThemeColors.current.customColors.optionBgColor.sscSelectedOptionBgColor
        // Default background
        else -> localThemeColors.current.customColors.optionBgColor.notSelectedOptionBgColor
    }

    // The branch order matches the background above, so each flag combination pairs one background
    // with one border colour. An unselected, not-correct option gets the not-selected border even
    // when isIncorrect is true.
    val borderColor = when {
        // Show hint border for correct answers when hint is active
        isHint && isCorrect -> localThemeColors.current.customColors.questionBorderColor.hintBorderColor
        // Correct option when not selected (auto-detected correct answer) - dashed green
        !selected && isCorrect -> localThemeColors.current.customColors.questionBorderColor.selectedOptionCorrectBorderColor
        // Show correct selection (selected and correct) - solid green
        selected && isCorrect -> localThemeColors.current.customColors.questionBorderColor.selectedOptionCorrectBorderColor
        // Show incorrect selection (selected but wrong) - solid red
        selected && isIncorrect -> localThemeColors.current.customColors.questionBorderColor.selectedIncorrectOptionBorderColor
        // Only highlight if selected AND not showing feedback
        selected -> localThemeColors.current.customColors.questionBorderColor.sscSelectedOptionBorderColor
        // Default border
        else -> localThemeColors.current.customColors.questionBorderColor.sscNotSelectedOptionBorderColor
    }


    // Border style depends only on selection and correctness, not on isHint. A hinted correct
    // option that is unselected is therefore dashed, drawn in the hint border colour.
    val finalBorderModifier = if (!selected && isCorrect) {
        Modifier.dashedBorder(
            strokeWidth = localDimensions.current.dp1,
            color = borderColor,
            cornerRadiusDp = localDimensions.current.dp4
        )
    } else {
        Modifier.border(
            width = localDimensions.current.dp1,
            color = borderColor,
            shape = RoundedCornerShape(localDimensions.current.dp4)
        )
    }

    // Remembered so the same source survives recomposition. With indication = null below, a press
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The border comes before clip, so it draws its own rounded shape. Clickable and background
    // come after clip, so the tap area and fill follow the rounded corners. Padding is last, so
    // the background also covers the padded area.
    Row(
        modifier = modifier
            .then(
                finalBorderModifier
            )
            .clip(RoundedCornerShape(localDimensions.current.dp4))
            .clickable(interactionSource, indication = null, onClick = onOptionClick)
            .background(optionBgColor)
            .fillMaxWidth()
            .padding(
                start = localDimensions.current.dp12,
                top = localDimensions.current.dp12,
                end = localDimensions.current.dp16,
                bottom = localDimensions.current.dp12
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the number and text all width not used by the trailing icon. The end
        // padding keeps long option text at least that far from the icon.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(end = localDimensions.current.dp24)
                .weight(1f)
        ) {
            // Fixed square so every row's number column lines up. The number is shown as given,
            // e.g. 4 shows "4", with no offset or lettering.
            Box(modifier = Modifier.size(localDimensions.current.dp32), contentAlignment = Alignment.Center) {
                PWCText(
                    text = number.toString(),
                    style = localTextStyles.current.bodySmallMedium
                )
            }
            PWCText(
                text = option,
                style = localTextStyles.current.bodyRegMedium
            )
        }

        // Feedback icons are only picked for a selected option. An unselected option shows an
        // empty box or default radio, or nothing at all when it is disabled or a hint is showing.
        // That includes an unselected correct option, which gets no correct icon.
        if (isCheckbox) {
            when {
                selected && isCorrect -> {
                    Image(
                        painter = localUtils.current.iconType.checkbox.correct,
                        contentDescription = null
                    )
                }
                selected && isIncorrect -> {
                    Image(
                        painter = localUtils.current.iconType.checkbox.incorrect,
                        contentDescription = null
                    )
                }
                selected -> {
                    Image(
                        painter = localUtils.current.iconType.checkbox.active,
                        contentDescription = null
                    )
                }
                !isDisabled && !isHint -> {
                    // Unchecked checkbox drawn as a bordered empty square rather than an image.
                    Box(
                        modifier = Modifier
                            .border(
                                localDimensions.current.dp1,
                                localThemeColors.current.textPaletteColors.body_text_1_AAA,
                                shape = RoundedCornerShape(localDimensions.current.dp3)
                            )
                            .size(localDimensions.current.dp24)
                    )
                }
            }
        } else {
            // Same decision order as the checkbox branch, using the radio icon set.
            when {
                selected && isCorrect -> {
                    Image(
                        painter = localUtils.current.iconType.radio.getCorrect(),
                        contentDescription = null
                    )
                }
                selected && isIncorrect -> {
                    Image(
                        painter = localUtils.current.iconType.radio.getIncorrect(),
                        contentDescription = null
                    )
                }
                selected -> {
                    Image(
                        painter = localUtils.current.iconType.radio.getActive(),
                        contentDescription = null
                    )
                }
                !isDisabled && !isHint -> {
                    Image(
                        painter = localUtils.current.iconType.radio.getDefault(),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Reports a tap only through onOptionClick. Unlike the numbered row, it shows no trailing icon for
 * an unselected option, and the press ripple is switchable.
 */
@Composable
fun TFOption(
    modifier: Modifier = Modifier,
    option: String,
    noIndication: Boolean,
    selected: Boolean,
    index: Int,
    isCorrect: Boolean,
    isHint: Boolean = false,
    isIncorrect: Boolean,
    onOptionClick: () -> Unit
) {


    // The two correct branches are checked in the opposite order from the numbered row. They
    // exclude each other and give the same colour, so the result is unchanged. The plain selected
    // state here uses selectedOptionBgColor.
    val optionBgColor = when {
        isHint && isCorrect -> localThemeColors.current.customColors.optionBgColor.hintOptionBgColor
        // Show correct selection (selected and correct)
        selected && isCorrect -> localThemeColors.current.customColors.optionBgColor.selectedCorrectOptionBgColor
        // Correct option when not selected (auto-detected correct answer)
        !selected && isCorrect -> localThemeColors.current.customColors.optionBgColor.selectedCorrectOptionBgColor
        // Show incorrect selection (selected but wrong)
        selected && isIncorrect -> localThemeColors.current.customColors.optionBgColor.selectedIncorrectBgColor
        // Only highlight if selected AND not showing feedback
        selected -> localThemeColors.current.customColors.optionBgColor.selectedOptionBgColor
        // Default background
        else -> localThemeColors.current.customColors.optionBgColor.notSelectedOptionBgColor
    }

    // Falls back to notSelectedOptionBorderColor rather than the ssc variant used by the numbered
    // row.
    val borderColor = when {
        // Show hint border for correct answers when hint is active
        isHint && isCorrect -> localThemeColors.current.customColors.questionBorderColor.hintBorderColor
        // Show correct selection (selected and correct) - solid green
        selected && isCorrect -> localThemeColors.current.customColors.questionBorderColor.selectedOptionCorrectBorderColor
        // Correct option when not selected (auto-detected correct answer) - dashed green
        !selected && isCorrect -> localThemeColors.current.customColors.questionBorderColor.selectedOptionCorrectBorderColor
        // Show incorrect selection (selected but wrong) - solid red
        selected && isIncorrect -> localThemeColors.current.customColors.questionBorderColor.selectedIncorrectOptionBorderColor
        // Only highlight if selected AND not showing feedback
        selected -> localThemeColors.current.customColors.questionBorderColor.selectedOptionBorderColor
        // Default border
        else -> localThemeColors.current.customColors.questionBorderColor.notSelectedOptionBorderColor
    }


    // Same rule as the numbered row: dashed only for an unselected correct option, whatever isHint
    // is.
    val finalBorderModifier = if (!selected && isCorrect) {
        Modifier.dashedBorder(
            strokeWidth = localDimensions.current.dp1,
            color = borderColor,
            cornerRadiusDp = localDimensions.current.dp4
        )
    } else {
        Modifier.border(
            width = localDimensions.current.dp1,
            color = borderColor,
            shape = RoundedCornerShape(localDimensions.current.dp4)
        )
    }

    val interactionSource = remember { MutableInteractionSource() }


    // There is no fillMaxWidth here, so the row's width comes from the caller's modifier.
    // noIndication=true removes the press effect; otherwise the theme's LocalIndication is used.
    Row(
        modifier = modifier
            .then(finalBorderModifier)
            .clip(RoundedCornerShape(localDimensions.current.dp4))
            .clickable(
                interactionSource,
                indication = if (noIndication) null else LocalIndication.current,
                onClick = onOptionClick
            )
            .background(optionBgColor)
            .padding(localDimensions.current.dp16),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // heightIn sets a minimum height, so rows with and without a trailing icon keep the same
        // height.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.heightIn(localDimensions.current.dp24)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(start = localDimensions.current.dp6)
                    .weight(1f),
            ) {
                // Only index 0 gets text_A. Any other index, such as 1, 2 or -1, gets text_B.
                PWCText(
                    modifier = Modifier
                        .padding(end = localDimensions.current.dp20),
                    text = if (index == 0) stringResource(Res.string.text_A) else stringResource(Res.string.text_B),
                    style = localTextStyles.current.bodyRegMedium
                )
                PWCText(
                    text = option,
                    style = localTextStyles.current.bodyRegMedium
                )
            }

            when {
                selected && isCorrect -> {
                    Image(
                        painter = localUtils.current.iconType.tfIcons.getLarge_correct(),
                        contentDescription = null
                    )
                }
                selected && isIncorrect -> {
                    Image(
                        painter = localUtils.current.iconType.tfIcons.getLarge_incorrect(),
                        contentDescription = null
                    )
                }
            }
        }
    }
}

/**
 * Extension modifier to draw a dashed rounded rectangle border.
 */
fun Modifier.dashedBorder(
    strokeWidth: Dp,
    color: Color,
    cornerRadiusDp: Dp
) = this.composed(
    factory = {
        val density = LocalDensity.current
        val strokeWidthPx = density.run { strokeWidth.toPx() }
        val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }
        this.then(
            Modifier.drawWithCache {
                // onDrawBehind paints before the content, so the row's background and children
                // draw over any part of the dash that overlaps them.
                onDrawBehind {
                    // The dash pattern is in raw pixels: 18 on, 6 off, starting at phase 0. It
                    // does not scale with density, so on a 3x screen a 1 dp stroke is 3 px wide
                    // but the dashes stay 18 px long.
                    val stroke = Stroke(
                        width = strokeWidthPx,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(18f, 6f), 0f)
                    )
                    // With no offset or size given, the rectangle covers the whole drawing area.
                    // The stroke is centred on that edge, so half its width falls outside the
                    // bounds.
                    drawRoundRect(
                        color = color,
                        cornerRadius = CornerRadius(cornerRadiusPx),
                        style = stroke
                    )
                }
            }
        )
    }
)



/**
 * Shows the wrong-answer state. With isCheckbox left false, the flags take the
 * selected-and-incorrect branches: red background, solid red border, incorrect radio icon, and the
 * number 4.
 */
@Composable
fun PrevQuestionOption() {
    Column(modifier = Modifier.padding(horizontal = 8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        SingleMultiChoiceSelector(
            option = "first",
            selected = true,
            isCorrect = false,
            isIncorrect = true,
            number = 4,
            onOptionClick = {}
        )
    }

}
