/*
 * Draws a labeled outlined text input whose colors, enabled flag and error display follow an
 * InputState, plus an error row made of an icon and a message. PwInputField turns the state into
 * border and text colors and decides whether the field is enabled and in error. It shows
 * ErrorIconLabel below the field only for ERROR_STATE with a non-empty message. The field is
 * controlled: it always shows `text` and reports each edit through onValueChange, so the caller
 * must keep the value and pass it back. The StringResource overload of ErrorIconLabel resolves its
 * text and hands off to the String one.
 */
package com.evdaren.core.ui.widgets.pwinputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.evdaren.core.MR
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.extensions.value
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.colors.pwcolors.PwColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.localTextStyles
import com.evdaren.core.ui.values.fontstyles.pwfontstyle.PwTextStyle
import com.evdaren.core.ui.values.shape.pwshapes.PwShapes
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.delay

/**
 * widthFraction goes to fillMaxWidth on the field itself, so 0.5f makes the field half as wide as
 * the Column that `modifier` sizes. The field is never shorter than dp40, but it can grow taller.
 */
@Composable
fun PwInputField(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    widthFraction: Float = 1f,
    isFocus: Boolean = false,
    enabled: Boolean? = null,
    inputState: InputState = InputState.ACTIVE_STATE,
    errorText: String = String.EMPTY,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    transformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    placeholder: String? = null,
    onValueChange: (String) -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // field below is the same one the launched effect later asks for focus.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When `enabled` is passed it wins. When it is null, the field is enabled unless the state
        // is READ_ONLY_STATE or DISABLE_STATE. isError needs both ERROR_STATE and a non-empty
        // errorText, so ERROR_STATE with an empty message gives neither a red border nor a label.
        OutlinedTextField(
            value = text,
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(widthFraction)
                .defaultMinSize(minHeight = localDimensions.current.dp40),
            textStyle = PwTextStyle.bodyRegMedium,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = localThemeColors.current.greyPaletteColors.white,
                cursorColor = localThemeColors.current.greyPaletteColors.grey_900,
                disabledBorderColor = if (inputState == InputState.DISABLE_STATE) PwColors.stroke_50 else PwColors.stroke_75,
                unfocusedBorderColor = PwColors.stroke_75,
                focusedBorderColor = localThemeColors.current.primaryColor.primary_500,
                disabledTextColor = when (inputState) {
                    // These colors apply only while the field is disabled. READ_ONLY_STATE gets a
                    // grey that differs from the light stroke of DISABLE_STATE. The else branch is
                    // reached when a caller passes enabled = false with another state.
                    InputState.DISABLE_STATE -> localThemeColors.current.pwStrokeColor.strokeLight
                    InputState.READ_ONLY_STATE -> localThemeColors.current.greyPaletteColors.grey_600
                    else -> localThemeColors.current.textPaletteColors.heading_AAA
                },
                textColor = localThemeColors.current.textPaletteColors.heading_AAA,
                errorBorderColor = localThemeColors.current.errorColors.error_AA,
            ),
            shape = PwShapes.inputBoxShape,
            enabled = enabled
                ?: !(inputState == InputState.READ_ONLY_STATE || inputState == InputState.DISABLE_STATE),
            isError = (inputState == InputState.ERROR_STATE && errorText.isNotEmpty()),
            onValueChange = { newText -> onValueChange(newText) },
            label = {
                Text(
                    text = label,
                    style = PwTextStyle.bodyRegMedium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    color = if (inputState == InputState.DISABLE_STATE) PwColors.stroke_50 else PwColors.text_body_757575,
                    overflow = TextOverflow.Ellipsis
                )
            },
            placeholder = {
                Text(
                    text = placeholder.value,
                    style = localTextStyles.current.bodyRegMedium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    color = PwColors.text_body_757575,
                    overflow = TextOverflow.Ellipsis
                )
            },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            visualTransformation = transformation,
            keyboardOptions = options,
            keyboardActions = actions,
        )
        // Uses the same condition as isError, so the red border and the message row always appear
        // together.
        if (inputState == InputState.ERROR_STATE && errorText.isNotEmpty()) ErrorIconLabel(errorText)
    }

    // Short delay so the field is laid out before focus is requested
    LaunchedEffect(Unit) {
        delay(100)
        // The effect is keyed on Unit, so it runs once each time the field enters composition. If
        // isFocus becomes true later, focus is not requested again.
        if (isFocus) {
            focusRequester.requestFocus()
        }
    }

}

@Composable
fun ErrorIconLabel(errorText: StringResource) {
    // stringResource looks the message up in the current resources, and the resulting text is used
    // for both the label and the icon description.
    ErrorIconLabel(text = stringResource(errorText))
}

/**
 * With the default empty text, the row still shows the icon, but its content description and its
 * message are empty.
 */
@Composable
fun ErrorIconLabel(text: String = String.EMPTY) {
    Row(
        modifier = Modifier
            .padding(
                top = localDimensions.current.dp6
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon sits in a fixed box, dp15 high and dp13 wide, and fills it. The top padding of
        // dp6 above separates the row from the field.
        Box(
            modifier = Modifier
                .height(localDimensions.current.dp15)
                .width(localDimensions.current.dp13),
            contentAlignment = Alignment.Center,
            content = {
                Icon(
                    painter = painterResource(MR.images.error_state),
                    contentDescription = text,
                    tint = localThemeColors.current.errorColors.error_500,
                    modifier = Modifier.fillMaxSize()
                )
            }
        )
        // The start padding of dp4 sets the gap between the icon and the message.
        Text(
            text = text,
            style = PwTextStyle.bodyTinySemiBold,
            color = localThemeColors.current.errorColors.error_500,
            modifier = Modifier.padding(start = localDimensions.current.dp4)
        )
    }
}

/**
 * Emits a fixed "textField" label, then a white Surface sized to its content, which is empty here.
 */
@Composable
fun previewInputFields() {
    Text(text = "textField")
    Surface(
        modifier = Modifier.wrapContentSize(),
        color = PwColors.colorWhite
    ) {
    }

}
