/*
 * Draws an outlined text field whose leading part shows a country code beside a drop-down arrow,
 * with an optional error line below it and optional focus when it first appears. The caller owns
 * the text: each edit only goes out through onValueChange, and the country-code tap only goes out
 * through onSelectCode. A single InputState value decides whether the field and the code row
 * react, which colors are used, and whether the error line is shown. After the first composition,
 * a launched effect waits briefly and then may request focus through the remembered
 * FocusRequester.
 */
package com.obvovo.ui.inputfields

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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle
import com.obvovo.fendavo.theme.FendaVoShapes
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.PwColors
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.EMPTY
import com.obvovo.ui.widget.noRippleClickable

import kotlinx.coroutines.delay

/**
 * The field shows exactly the text passed in, so typing changes nothing on screen until the caller
 * passes new text back. The error styling needs both ERROR_STATE and a non-empty errorMessage, so
 * ERROR_STATE with an empty message looks like a normal field.
 */
@Composable
fun PwInputNumbers(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    widthFraction: Float = 1f,
    isFocus: Boolean = false,
    state: InputState = InputState.ACTIVE_STATE,
    errorMessage: String = String.EMPTY,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    countryCode: String,
    onValueChange: (String) -> Unit,
    onSelectCode: (Unit) -> Unit,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    // Remembered so that the instance attached by the modifier below is the same one the launched
    // effect later asks for focus.
    val focusRequester = remember { FocusRequester() }
    // This can be null when no software keyboard controller is available, which is why it is only
    // used through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read-only and disabled both make the field not enabled, and readOnly stays false, so
        // read-only fields use the disabled colors and block editing.
        OutlinedTextField(
            value = text,
            onValueChange = { newText -> onValueChange(newText) },
            modifier = Modifier.focusRequester(focusRequester)
                .fillMaxWidth(widthFraction)
                .defaultMinSize(
                    minHeight = localDimensions.current.dp40
                ),
            enabled = state != InputState.READ_ONLY_STATE && state != InputState.DISABLE_STATE,
            readOnly = false,
            textStyle = FendaVoTextStyle.bodyRegMedium,
            label = {
                PWCText(
                    align = TextAlign.Center,
                    maxLines = 1,
                    text = label,
                    overflow = TextOverflow.Ellipsis,
                    style = FendaVoTextStyle.bodyRegMedium,
                    color = if (state == InputState.DISABLE_STATE) {
                        // Only DISABLE_STATE dims the label; a read-only field keeps the normal
                        // label color.
                        localThemeColors.current.pwStrokeColor.strokeLight
                    } else localThemeColors.current.textPaletteColors.body_text_2_AAA
                )
            },
            leadingIcon = {
                leadingIcon(state = state, countryCode = countryCode, onSelectCode = {
                    onSelectCode.invoke(it)
                })
            },
            trailingIcon = trailingIcon,
            isError = state == InputState.ERROR_STATE && errorMessage.isNotEmpty(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
            keyboardActions = remember(keyboardController, keyboardActions) {
                // Remembered per keyboard controller so recomposition reuses the same actions.
                // Every IME action, including the forced Done, hides the soft keyboard and then
                // runs the caller's Done handler.
                KeyboardActions {
                    keyboardController?.hide()
                    // Because the whole action set is built from this one lambda, the caller's
                    // other handlers such as onNext or onSearch are never called; only their
                    // onDone runs, and only if it is set.
                    keyboardActions.onDone?.invoke(this)
                }
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = PwColors.text_heading,
                disabledTextColor = if (state == InputState.DISABLE_STATE) {
                    // The field is not enabled in both locked states, so these colors are what
                    // they show: stroke_50 text when disabled and grey_600 text when read-only.
                    PwColors.stroke_50
                } else if (state == InputState.READ_ONLY_STATE) {
                    PwColors.grey_600
                } else {
                    PwColors.text_heading
                },
                backgroundColor = if (state == InputState.READ_ONLY_STATE) {
                    // Only read-only gets a grey fill; a disabled field stays white.
                    localThemeColors.current.greyPaletteColors.grey_6
                } else PwColors.colorWhite,
                cursorColor = PwColors.stroke_20,
                focusedBorderColor = localThemeColors.current.primaryColor.primary_500,
                unfocusedBorderColor = PwColors.stroke_75,
                disabledBorderColor = if (state == InputState.DISABLE_STATE) {
                    // A disabled field gets the lighter stroke_50 border, while a read-only field
                    // keeps the stroke_75 border of an unfocused field.
                    PwColors.stroke_50
                } else {
                    PwColors.stroke_75
                },
                errorBorderColor = PwColors.red_BF2734,
            ),
            shape = FendaVoShapes.inputBoxShape
        )

        // This uses the same condition as isError above, so the red border and the message below
        // always appear together.
        if (state == InputState.ERROR_STATE && errorMessage.isNotEmpty()) {
            ErrorIconLabel(text = errorMessage)
        }
    }

    // Keyed on Unit, so this runs once when the field enters composition. It uses the isFocus
    // value from that first composition, and later changes to isFocus do not request focus.
    LaunchedEffect(Unit) {
        delay(100L)
        if (isFocus) {
            focusRequester.requestFocus()
        }
    }

}


@Composable
private fun leadingIcon(state: InputState, countryCode: String, onSelectCode: (Unit) -> Unit) {
    Row(
        modifier = Modifier.wrapContentSize()
            .padding(
                start = localDimensions.current.dp16,
                end = localDimensions.current.dp5
            )
            .noRippleClickable {
                // Taps are ignored in the read-only and disabled states, following the same rule
                // as the field's enabled flag, so the code cannot be changed while the field is
                // locked.
                if (state != InputState.READ_ONLY_STATE && state != InputState.DISABLE_STATE) {
                    onSelectCode.invoke(Unit)
                }
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The code text is dimmed only in DISABLE_STATE, and long codes are cut to one line with
        // an ellipsis.
        Text(
            countryCode,
            color = if (state == InputState.DISABLE_STATE) PwColors.stroke_50 else PwColors.text_body_757575,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = FendaVoTextStyle.bodyRegMedium,
        )

        Box(contentAlignment = Alignment.TopStart) {
            // The arrow uses the lighter stroke_75 tint when disabled and black otherwise,
            // following the text dimming above.
            Icon(
                Icons.Default.ArrowDropDown,
                contentDescription = "",
                tint = if (state == InputState.DISABLE_STATE) PwColors.stroke_75 else PwColors.colorBlack
            )
        }
    }
}


/**
 * Emits a caption and an empty white Surface next to each other, without wrapping them in a
 * layout, and does not draw PwInputNumbers itself.
 */
@Composable
fun previewInputNumbers() {
    Text(text = "InputNumber")

    Surface(
        modifier = Modifier.wrapContentSize(),
        color = PwColors.colorWhite,
        content = {}
    )
}
