/*
 * Draws a themed outlined text field and, under it, an error row with an icon and a message.
 * PwInputField works out colours, focus and keyboard handling from its arguments and passes them
 * to a Material OutlinedTextField. It does not hold the text: the caller owns the value and gets
 * each edit through onValueChange. ErrorIconLabel appears below the field only when the state is
 * ERROR_STATE and the message is non-empty. A preview renders one labelled field.
 */
package com.obvovo.ui.inputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import kotlinx.coroutines.delay
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle
import com.obvovo.fendavo.theme.FendaVoShapes
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.PwColors
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.EMPTY
import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.error_state
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * The field always shows the text argument, so an edit appears only after the caller passes the
 * new string back in. inputState sets the colours, the enabled flag and the error row. A non-null
 * enabled overrides the enabled value worked out from the state. If enabled is null, the field is
 * disabled in READ_ONLY_STATE and DISABLE_STATE and enabled in every other state.
 */
@Composable
fun PwInputField(
    modifier: Modifier = Modifier,
    label: String? = null,
    text: String,
    width: Float = 1f,
    minHeight: Dp = localDimensions.current.dp48,
    isFocus: Boolean = false,
    enabled: Boolean? = null,
    placeholder: String? = null,
    placeholderStyle: TextStyle = FendaVoTextStyle.subMedium,
    placeholderColor: Color = PwColors.text_body_757575,
    inputState: InputState = InputState.ACTIVE_STATE,
    errorMessage: String = String.EMPTY,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    textStyle: TextStyle = FendaVoTextStyle.bodyRegMedium,
    shape: RoundedCornerShape = FendaVoShapes.inputBoxShape,
    backgroundColor: Color = PwColors.colorWhite,
    focusedBorderColor: Color = localThemeColors.current.primaryColor.primary_500,
    unfocusedBorderColor: Color = localThemeColors.current.pwStrokeColor.stroke_75,
    // The outline drawn around the field while it has or lacks focus; unspecified keeps the border colours above.
    focusedIndicatorColor: Color = Color.Unspecified,
    unfocusedIndicatorColor: Color = Color.Unspecified,
    labelTextColor: Color = PwColors.text_body_757575,
    maxLines: Int = 1,
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit
) {
    // Remembered so the same requester outlives recompositions and stays tied to the field's
    // modifier below.
    val focusRequester = remember { FocusRequester() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // The effect is keyed on Unit, so it runs once when the field first enters composition.
    // isFocus is read only then: if it turns true later, no focus request is made. The request is
    // made 100 ms after that first composition rather than at once.
    LaunchedEffect(Unit) {
        delay(100)
        if (isFocus) {
            focusRequester.requestFocus()
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // focusRequester is attached here so requestFocus targets this field. width is a fraction
        // of the available width, so 0.5f takes half of it. minHeight is only a floor, so extra
        // lines up to maxLines can make the field taller.
        val finalModifier = Modifier
            .focusRequester(focusRequester)
            .fillMaxWidth(width)
            .defaultMinSize(minHeight = minHeight)
        // textColor is used only as disabledTextColor, so it shows only while the field is
        // disabled; enabled text is always text_heading. Example: READ_ONLY_STATE with enabled
        // left null disables the field, so its text is drawn in grey_600.
        val textColor = when (inputState) {
            InputState.DISABLE_STATE -> PwColors.stroke_50
            InputState.READ_ONLY_STATE -> PwColors.grey_600
            else -> PwColors.text_heading
        }
        // This is used only for the disabled border. A field disabled through enabled = false in a
        // state other than DISABLE_STATE therefore keeps focusedBorderColor as its outline.
        val borderColor =
            if (inputState == InputState.DISABLE_STATE) PwColors.stroke_50 else focusedBorderColor
        // The indicator colours win whenever they are set: takeOrElse falls back to the border
        // colour only for Color.Unspecified. Example: focusedIndicatorColor = Color.Red gives a
        // red focused outline whatever focusedBorderColor is. errorBorderColor takes effect only
        // when isError below is true.
        val textfieldColors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = PwColors.text_heading,
            disabledTextColor = textColor,
            backgroundColor = backgroundColor,
            cursorColor = PwColors.stroke_20,
            focusedBorderColor = focusedIndicatorColor.takeOrElse { focusedBorderColor },
            unfocusedBorderColor = unfocusedIndicatorColor.takeOrElse { unfocusedBorderColor },
            disabledBorderColor = borderColor,
            errorBorderColor = PwColors.red_BF2734
        )
        // Any IME action runs the caller's handler for the action it asked for, then hides the keyboard
        val finalKeyboardAction = KeyboardActions(
            onAny = {
                val callerAction = when (keyboardOptions.imeAction) {
                    // The handler is picked from the imeAction the caller asked for, not from the
                    // key that was pressed. The field itself always shows a Done key, so with
                    // imeAction Next, tapping Done runs onNext. Actions not listed here, such as
                    // Default, fall back to onDone. The keyboard is hidden after every action,
                    // even when the caller gave no handler.
                    ImeAction.Go -> keyboardActions.onGo
                    ImeAction.Next -> keyboardActions.onNext
                    ImeAction.Previous -> keyboardActions.onPrevious
                    ImeAction.Search -> keyboardActions.onSearch
                    ImeAction.Send -> keyboardActions.onSend
                    else -> keyboardActions.onDone
                }
                callerAction?.invoke(this)
                softwareKeyboardController?.hide()
            }
        )
        // Apply styles for TextField
        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = finalModifier,
            enabled = enabled ?: (inputState != InputState.READ_ONLY_STATE && inputState != InputState.DISABLE_STATE),
            readOnly = readOnly,
            textStyle = textStyle,
            label = label?.let {
                {
                    // Built only when label is non-null, so a null label leaves the label slot
                    // empty. It is kept to one line with an ellipsis and turns stroke_50 in
                    // DISABLE_STATE.
                    Text(
                        text = it,
                        color = if (inputState == InputState.DISABLE_STATE) PwColors.stroke_50 else labelTextColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = FendaVoTextStyle.bodyRegMedium
                    )
                }
            },
            placeholder = placeholder?.let {
                {
                    // This follows the label rules but uses placeholderStyle and placeholderColor.
                    // A null placeholder leaves the slot empty.
                    Text(
                        text = it,
                        color = if (inputState == InputState.DISABLE_STATE) PwColors.stroke_50 else placeholderColor,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = placeholderStyle
                    )
                }
            },
            isError = (inputState == InputState.ERROR_STATE && errorMessage.isNotEmpty()),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
            keyboardActions = finalKeyboardAction,
            singleLine = false,
            maxLines = maxLines,
            shape = shape,
            colors = textfieldColors,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon
        )

        // This uses the same test as isError, so the red border and the message always appear
        // together. ERROR_STATE with an empty message shows neither.
        if (inputState == InputState.ERROR_STATE && errorMessage.isNotEmpty()) {
            ErrorIconLabel(text = errorMessage)
        }
    }
}

/**
 * Places the error icon and its message side by side, with the row offset 2 from the start and 6
 * from the field above.
 */
@Composable
fun ErrorIconLabel(
    text: String = String.EMPTY,
    style: TextStyle = FendaVoTextStyle.bodyTinyMedium,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(
            start = localDimensions.current.dp2,
            top = localDimensions.current.dp6
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .height(localDimensions.current.dp15)
                .width(localDimensions.current.dp13),
            contentAlignment = Alignment.Center
        ) {
            // The message doubles as contentDescription, so accessibility services read out the
            // error. The icon fills the 13 by 15 box and uses the same error_500 tint as the text.
            Icon(
                painter = painterResource(Res.drawable.error_state),
                contentDescription = text,
                modifier = Modifier.fillMaxSize(),
                tint = localThemeColors.current.errorColors.error_500
            )
        }
        // The message is drawn 4 after the icon box, in the same error colour.
        PWCText(
            modifier = Modifier.padding(start = localDimensions.current.dp4),
            text = text,
            style = style,
            color = localThemeColors.current.errorColors.error_500
        )
    }
}


/**
 * Preview of one labelled, enabled field with a 55 dp minimum height and a no-op change handler,
 * so typing in it never changes the shown "Text".
 */
@Preview
@Composable
fun previewInputFields() {
    Text(text = "textField")
    Surface(
        modifier = Modifier.wrapContentSize(),
        color = PwColors.colorWhite
    ) {
        Row {
            PwInputField(
                modifier = Modifier,
                label = "Txt",
                text = "Text",
                width = 0.0F,
                minHeight = 55.dp,
                isFocus = false,
                enabled = true,
                onValueChange = {

                }
            )
        }
    }
}
