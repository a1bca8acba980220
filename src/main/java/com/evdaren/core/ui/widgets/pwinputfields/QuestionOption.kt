/*
 * Renders the answer rows for a quiz question and a dashed-border modifier that both rows use. One
 * row is numbered and serves single- or multi-choice questions. The other is labelled from string
 * resources and serves true/false questions. Both rows work out their fill and border colours from
 * the same flags, checked in a fixed order: hint, correct, selected-incorrect, selected, then
 * none. A correct option that is not selected gets a dashed outline, and the trailing icon
 * reflects the selection and grading state. The caller owns all selection state and receives taps
 * through onOptionClick; only an interaction source is remembered here.
 */
package com.evdaren.core.ui.widgets.pwinputfields

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.evdaren.core.MR
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.dimension.LocalDimensions
import com.evdaren.core.ui.values.fontstyles.LocalTextStyles
import com.evdaren.core.ui.widgets.LocalUtils
import com.evdaren.core.ui.widgets.pwtext.PWCText
import dev.icerock.moko.resources.compose.stringResource

/**
 * Draws one numbered option row whose trailing indicator is a checkbox when isMultiChoice is set
 * and a radio icon otherwise.
 */
@Composable
fun SingleMultiChoiceSelector(
    modifier: Modifier = Modifier,
    option: String,
    isEnabled: Boolean,
    isSelected: Boolean,
    index: Int,
    isMultiChoice: Boolean = false,
    isHint: Boolean = false,
    isAnswered: Boolean = false,
    isCorrect: Boolean,
    isIncorrect: Boolean,
    onOptionClick: () -> Unit
){
    // The first matching branch wins. The second condition reduces to isCorrect, so any correct
    // option gets the correct fill unless it is a hint. For example, isSelected=false and
    // isCorrect=true gives selectedCorrectOptionBgColor, while isSelected=true, isIncorrect=true
    // and isCorrect=false gives selectedIncorrectBgColor.
    val hintOptionBgColor = when {
        (isHint && isCorrect) -> LocalThemeColors.current.customColors.optionBgColor.hintOptionBgColor
        (isSelected && isCorrect) || (!isSelected && isCorrect) -> LocalThemeColors.current.customColors.optionBgColor.selectedCorrectOptionBgColor
        (isSelected && isIncorrect ) -> LocalThemeColors.current.customColors.optionBgColor.selectedIncorrectBgColor
        // This branch is reached only for a selected option flagged neither correct nor incorrect,
        // that is, a choice that has not been graded yet.
        isSelected -> LocalThemeColors.current.customColors.optionBgColor.sscSelectedOptionBgColor
        else -> LocalThemeColors.current.customColors.optionBgColor.notSelectedOptionBgColor
    }
    // Border colours follow the same priority as the fill so that the outline and background
    // always describe the same state.
    val hintBorderColor = when {
        (isHint && isCorrect) -> LocalThemeColors.current.customColors.questionBorderColor.hintBorderColor
        (isSelected && isCorrect) || (!isSelected && isCorrect)-> LocalThemeColors.current.customColors.questionBorderColor.selectedOptionCorrectBorderColor
        (isSelected && isIncorrect ) -> LocalThemeColors.current.customColors.questionBorderColor.selectedIncorrectOptionBorderColor
        isSelected -> LocalThemeColors.current.customColors.questionBorderColor.sscSelectedOptionBorderColor
        else -> LocalThemeColors.current.customColors.questionBorderColor.sscNotSelectedOptionBorderColor
    }
    // An unselected correct option, including a hinted one, is outlined with dashes in the chosen
    // border colour; every other case gets a solid 1dp rounded border.
    val borderModifier = if (!isSelected && isCorrect) Modifier.dashedBorder(
        strokeWidth = LocalDimensions.current.dp1,
        color = hintBorderColor,
        cornerRadiusDp = LocalDimensions.current.dp4,
    ) else Modifier.border(
        width = LocalDimensions.current.dp1,
        color = hintBorderColor,
        shape = RoundedCornerShape(LocalDimensions.current.dp4)
    )
    // The interaction source is remembered so that it survives recomposition.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .then(borderModifier)
            .clip(RoundedCornerShape(LocalDimensions.current.dp4))
            .clickable(
                enabled = isEnabled,
                interactionSource = source,
                indication = null,
            ) {
                // There is no ripple here because indication is null. Taps do nothing while
                // isEnabled is false.
                onOptionClick()
            }
            .background(hintOptionBgColor)
            .fillMaxWidth()
            .padding(
                start = LocalDimensions.current.dp12,
                top = LocalDimensions.current.dp12,
                end = LocalDimensions.current.dp16,
                bottom = LocalDimensions.current.dp12
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets long option text wrap inside this row instead of pushing the trailing
        // indicator out. The 24dp end padding keeps a gap before the indicator.
        Row(
            modifier = Modifier.padding(end = LocalDimensions.current.dp24).weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.size(LocalDimensions.current.dp32),
                contentAlignment = Alignment.Center
            ) {
                // The index is printed as given, so numbering is decided by the caller; an index
                // of 0 shows "0".
                PWCText(
                    text = index.toString(),
                    style = LocalTextStyles.current.bodySmallMedium,
                )
            }
            PWCText(
                modifier = Modifier.padding(start = LocalDimensions.current.dp16),
                text = option,
                style = LocalTextStyles.current.bodyRegSemiBold,
            )
        }
        // Graded checks come before the plain selected check. The when has no else branch, so an
        // unselected option shows no indicator once isAnswered or isHint is true. For example,
        // isAnswered=true with isSelected=false leaves the slot empty.
        if (isMultiChoice){
            when {
                (isSelected && isCorrect) -> {
                    Image(painter = LocalUtils.current.iconType.checkbox.correct, contentDescription = null)
                }
                (isSelected && isIncorrect ) -> {
                    Image(painter = LocalUtils.current.iconType.checkbox.incorrect, contentDescription = null)
                }
                isSelected -> {
                    Image(painter = LocalUtils.current.iconType.checkbox.active, contentDescription = null)
                }
                !isAnswered && !isHint -> {
                    // The empty checkbox is drawn as a bordered 24dp box with 3dp corners rather
                    // than as an image.
                    Box(
                        modifier = Modifier
                            .border(
                                LocalDimensions.current.dp1,
                                LocalThemeColors.current.textPaletteColors.body_text_1_AAA,
                                RoundedCornerShape(LocalDimensions.current.dp3)
                            )
                            .size(LocalDimensions.current.dp24)
                    )
                }
            }
        }else{
            when {
                (isSelected && isCorrect) -> {
                    Image(painter = LocalUtils.current.iconType.radio.correct, contentDescription = null)
                }
                (isSelected && isIncorrect ) -> {
                    Image(painter = LocalUtils.current.iconType.radio.incorrect, contentDescription = null)
                }
                isSelected -> {
                    Image(painter = LocalUtils.current.iconType.radio.active, contentDescription = null)
                }
                !isAnswered && !isHint -> {
                    // The plain radio image appears only for unselected options before answering
                    // and outside hint mode.
                    Image(painter = LocalUtils.current.iconType.radio.default, contentDescription = null)
                }
            }
        }

    }
}


/**
 * Draws one of two true/false option rows. Its selected state uses different colours, the tap
 * ripple can be turned off, and the row has no enabled flag, so taps always reach onOptionClick.
 */
@Composable
fun TFOption(
    modifier: Modifier = Modifier,
    option: String,
    disableIndication: Boolean,
    isSelected: Boolean,
    index: Int,
    isCorrect: Boolean,
    isHint : Boolean = false,
    isIncorrect: Boolean,
    onOptionClick: () -> Unit
){

    // The same priority as the numbered row applies, but an ungraded selection uses
    // selectedOptionBgColor.
    val hintOptionBgColor = when {
        (isHint && isCorrect) -> LocalThemeColors.current.customColors.optionBgColor.hintOptionBgColor
        (isSelected && isCorrect) || (!isSelected && isCorrect) -> LocalThemeColors.current.customColors.optionBgColor.selectedCorrectOptionBgColor
        (isSelected && isIncorrect ) -> LocalThemeColors.current.customColors.optionBgColor.selectedIncorrectBgColor
        (isSelected ) -> LocalThemeColors.current.customColors.optionBgColor.selectedOptionBgColor
        else -> LocalThemeColors.current.customColors.optionBgColor.notSelectedOptionBgColor
    }
    val hintBorderColor = when {
        (isHint && isCorrect) -> LocalThemeColors.current.customColors.questionBorderColor.hintBorderColor
        (isSelected && isCorrect) || (!isSelected && isCorrect)-> LocalThemeColors.current.customColors.questionBorderColor.selectedOptionCorrectBorderColor
        (isSelected && isIncorrect ) -> LocalThemeColors.current.customColors.questionBorderColor.selectedIncorrectOptionBorderColor
        (isSelected ) -> LocalThemeColors.current.customColors.questionBorderColor.selectedOptionBorderColor
        else -> LocalThemeColors.current.customColors.questionBorderColor.notSelectedOptionBorderColor
    }
    // The same rule applies here: only an unselected correct option gets the dashed outline.
    val borderModifier = if (!isSelected && isCorrect) Modifier.dashedBorder(
        strokeWidth = LocalDimensions.current.dp1,
        color = hintBorderColor,
        cornerRadiusDp = LocalDimensions.current.dp4,
    ) else Modifier.border(
        width = LocalDimensions.current.dp1,
        color = hintBorderColor,
        shape = RoundedCornerShape(LocalDimensions.current.dp4)
    )

    val source = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .then(borderModifier)
            .clip(RoundedCornerShape(LocalDimensions.current.dp4))
            .clickable(
                interactionSource = source,
                indication = if (disableIndication) null else LocalIndication.current,
            ) {
                onOptionClick()
            }
            .background(hintOptionBgColor)
            .padding(LocalDimensions.current.dp16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 24dp minimum height keeps the row the same height whether or not the trailing icon
        // is drawn.
        Row(
            modifier = Modifier.heightIn(min = LocalDimensions.current.dp24),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.padding(start = LocalDimensions.current.dp6).weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Index 0 shows the A label and any other index shows B, so index 1 and index 5
                // both read B.
                PWCText(
                    modifier = Modifier.padding(end = LocalDimensions.current.dp20),
                    text = if (index == 0) stringResource(MR.strings.text_A) else stringResource(
                        MR.strings.text_B),
                    style = LocalTextStyles.current.bodyRegSemiBold,
                )
                PWCText(
                    text = option,
                    style = LocalTextStyles.current.bodyRegSemiBold,
                )
            }
            when {
                (isSelected && isCorrect) -> {
                    // Only a selected option that has been graded gets an icon. The empty else
                    // branch leaves unselected or ungraded rows without one.
                    Image(painter = LocalUtils.current.iconType.tfIcons.large_correct, contentDescription = null)
                }
                (isSelected && isIncorrect ) -> {
                    Image(painter = LocalUtils.current.iconType.tfIcons.large_incorrect, contentDescription = null)
                }
                else -> {}
            }
        }

    }
}


// Draws a dashed rounded-rectangle outline behind the content.
fun Modifier.dashedBorder(strokeWidth: Dp, color: Color, cornerRadiusDp: Dp) = composed(
    factory = {
        val density = LocalDensity.current
        val strokeWidthPx = density.run { strokeWidth.toPx() }
        val cornerRadiusPx = density.run { cornerRadiusDp.toPx() }
        then(
            Modifier.drawWithCache {
                // The stroke widths were converted to pixels in the composed factory using that
                // element's LocalDensity. drawRoundRect is given no offset or size, so it outlines
                // the whole draw area with the stroke centred on the edge.
                onDrawBehind {
                    // Dash intervals are 18px on and 6px off, given in pixels rather than dp, so
                    // dash length on screen changes with density. Phase 0 starts the pattern at
                    // the beginning of the path.
                    val stroke = Stroke(
                        width = strokeWidthPx,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(18f, 6f), phase = 0f)
                    )
                    // The same radius is used for the x and y of each corner.
                    val cornerRadius = CornerRadius(cornerRadiusPx)
                    drawRoundRect(
                        color = color,
                        cornerRadius = cornerRadius,
                        style = stroke
                    )
                }
            }
        )
    }
)



/**
 * The preview shows a disabled, unselected, single-choice row at index 3. Because it is flagged
 * incorrect but not selected, it falls through to the not-selected fill and a solid border. With
 * isAnswered and isHint both false, it shows the default radio icon. The click lambda is empty.
 */
@Composable
@Preview
internal fun PrevQuestionOption(){
    SingleMultiChoiceSelector(
        option = "first",
        isEnabled = false,
        isSelected = false,
        index = 3,
        isCorrect = false,
        isIncorrect = true
    ){

    }
}
