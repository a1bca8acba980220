/*
 * Draws a Material outlined text field for entering a number, with a tappable country-code prefix
 * and an optional error line underneath. PwInputNumbers turns the InputState into theme colours,
 * the enabled flag and the error flag. It hands the country code and the tap callback to
 * leadingIcon, and adds ErrorIconLabel below the field when there is an error to show. The field
 * holds no value of its own: the caller supplies text and gets each edit back through
 * onValueChange. Focus is requested at most once, shortly after the field first appears, and only
 * if isFocus is true at that moment.
 */
package com.evdaren.core.ui.widgets.pwinputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.colors.pwcolors.PwColors
import com.evdaren.core.ui.values.dimension.LocalDimensions
import com.evdaren.core.ui.values.fontstyles.pwfontstyle.PwTextStyle
import com.evdaren.core.ui.values.shape.pwshapes.PwShapes
import com.evdaren.core.ui.widgets.pwtext.PWCText
import com.evdaren.core.ui.widgets.utils.noRippleClickable
import kotlinx.coroutines.delay

@Composable
fun PwInputNumbers(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    fraction: Float = 1f,
    isFocus: Boolean = false,
    state: InputState = InputState.ACTIVE_STATE,
    errorMessage: String = String.EMPTY,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    transformation: VisualTransformation = VisualTransformation.None,
    countryCode: String,
    onValueChange: (String) -> Unit,
    onSelectCode: (Unit) -> Unit
) {
    // remember keeps the same FocusRequester across recompositions, so the one attached to the
    // field's modifier is the one LaunchedEffect later asks for focus.
    val focusRequester = remember {
        FocusRequester()
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val inputTextStyle: TextStyle = PwTextStyle.bodyRegMedium

        val inputTextColor: Color = LocalThemeColors.current.greyPaletteColors.white

        val inputBorderColorStroke100: Color =
            LocalThemeColors.current.pwStrokeColor.strokeExtraLight

        // Used as the disabled border colour. DISABLE_STATE gets the lighter stroke and every
        // other state the medium one.
        val inputBorderColorStroke600: Color =
            if (state == InputState.DISABLE_STATE) {
                LocalThemeColors.current.pwStrokeColor.strokeLight
            } else {
                LocalThemeColors.current.pwStrokeColor.strokeMedium
            }

        val inputFocusedBorderColor: Color =
            LocalThemeColors.current.pwStrokeColor.strokeMedium

        // This value is passed as disabledTextColor below. READ_ONLY_STATE and DISABLE_STATE are
        // the only states that disable the field, so these two branches set how its text looks.
        // The else branch only applies if the enabled rule changes.
        val inputUnFocusedBorderColor: Color = when (state) {
            InputState.DISABLE_STATE -> LocalThemeColors.current.pwStrokeColor.strokeLight
            InputState.READ_ONLY_STATE -> LocalThemeColors.current.greyPaletteColors.grey_600
            else -> LocalThemeColors.current.textPaletteColors.heading_AAA
        }

        val inputLabelColor: Color = LocalThemeColors.current.textPaletteColors.heading_AAA

        val inputErrorFocusedBorderColor: Color = LocalThemeColors.current.errorColors.error_AA

        // Only these colour slots are overridden. The focused border, label colours and the rest
        // keep the Material outlined defaults.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = inputLabelColor,
            disabledTextColor = inputUnFocusedBorderColor,
            backgroundColor = inputTextColor,
            cursorColor = inputBorderColorStroke100,
            unfocusedBorderColor = inputFocusedBorderColor,
            disabledBorderColor = inputBorderColorStroke600,
            errorBorderColor = inputErrorFocusedBorderColor
        )

        val inputBoxShape = PwShapes.inputBoxShape

        // The field shows exactly the text parameter, so a typed character appears only after the
        // caller passes the new text back in. When enabled is false (read-only or disabled), the
        // field cannot be edited or focused.
        OutlinedTextField(
            value = text,
            onValueChange = {
                onValueChange.invoke(it)
            },
            enabled = (state != InputState.READ_ONLY_STATE && state != InputState.DISABLE_STATE),
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(fraction)
                .defaultMinSize(minHeight = LocalDimensions.current.dp40),
            textStyle = inputTextStyle,
            label = {
                val inputLAbelTextStyle: TextStyle = PwTextStyle.bodyRegMedium

                val inputLabelTextColorBlackOpaque = if (state == InputState.DISABLE_STATE) {
                    // The label is dimmed only in DISABLE_STATE. READ_ONLY_STATE keeps the normal
                    // body colour.
                    LocalThemeColors.current.pwStrokeColor.strokeLight
                } else {
                    LocalThemeColors.current.textPaletteColors.body_text_2_AAA
                }
                PWCText(
                    text = label,
                    color = inputLabelTextColorBlackOpaque,
                    style = inputLAbelTextStyle,
                    align = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            },
            leadingIcon = {
                leadingIcon(
                    state = state,
                    text = countryCode,
                    onClick = { onSelectCode.invoke(Unit) }
                )
            },
            isError = (state == InputState.ERROR_STATE && errorMessage.isNotEmpty()),
            visualTransformation = transformation,
            keyboardOptions = options,
            keyboardActions = actions,
            shape = inputBoxShape,
            colors = colors
        )
        // This uses the same condition as isError, so the red border and the message below always
        // appear together. ERROR_STATE with an empty message looks like the normal active field.
        if (state == InputState.ERROR_STATE && errorMessage.isNotEmpty()) {
            ErrorIconLabel(errorMessage)
        }
    }

    // Keyed on Unit, this runs once when the composable enters composition, and later changes to
    // isFocus do not request focus again. The 100 ms delay lets the field's focusRequester
    // modifier be placed before requestFocus is called.
    LaunchedEffect(Unit) {
        delay(100)
        if (isFocus) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Shows the country code and a dropdown arrow in a row that reacts to taps without a ripple. The
 * tap is forwarded to onClick only when the field is editable.
 */
@Composable
private fun leadingIcon(
    state: InputState,
    text: String,
    onClick: (Unit) -> Unit,
) = Row(
    modifier = Modifier
        .wrapContentSize()
        .padding(
            start = LocalDimensions.current.dp16,
            end = LocalDimensions.current.dp5
        ).noRippleClickable {
            // Tapping is blocked in the same two states that disable the text field, so the prefix
            // and the field agree on whether the input can change.
            if (state == InputState.READ_ONLY_STATE || state == InputState.DISABLE_STATE) return@noRippleClickable
            onClick.invoke(Unit)
        },
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Center
) {
    val inputTextStyle: TextStyle = PwTextStyle.bodyRegMedium
    // Unlike the field itself, these colours come from fixed PwColors and not from
    // LocalThemeColors, so the prefix does not follow a theme change. It is greyed only in
    // DISABLE_STATE.
    Text(
        text = text,
        color = if (state == InputState.DISABLE_STATE) PwColors.stroke_50 else PwColors.text_body_757575,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = inputTextStyle,
    )
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // The arrow tint switches to a light stroke colour in DISABLE_STATE and is black
        // otherwise.
        Icon(
            imageVector = Icons.Default.ArrowDropDown,
            contentDescription = "",
            tint = if (state == InputState.DISABLE_STATE) PwColors.stroke_75 else PwColors.colorBlack
        )
    }
}

/**
 * The preview shows a title text and an empty white Surface without calling PwInputNumbers.
 */
@Preview
@Composable
fun previewInputNumbers() {
    Text(text = "InputNumber")
    Surface(
        modifier = Modifier.wrapContentSize(),
        color = PwColors.colorWhite
    ) {
    }
}
