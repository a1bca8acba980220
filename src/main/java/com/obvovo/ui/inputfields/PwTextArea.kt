/*
 * Draws a multi-line outlined text field whose colors and enabled flag follow an InputState, with
 * a line beneath it for an error message and, when a character limit is set, a running count.
 * PwTextArea keeps the text length in local state, passes each edit to onValueChange and reports
 * the limit check to onLimitExceedChange, then hands the state, error text, limit and length to
 * ErrorStateTextArea. Both use limitExceed, so the red border, the limit message and the red
 * counter switch together. The field shows only the text passed in, so the caller must feed each
 * new value back through text. A delayed focus request runs once when the field is first composed.
 */
package com.obvovo.ui.inputfields

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle
import com.obvovo.fendavo.theme.FendaVoShapes
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.PwColors
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.EMPTY

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import live.pw.kmm_pw_ui_module.generated.resources.Res
import live.pw.kmm_pw_ui_module.generated.resources.error_state
import live.pw.kmm_pw_ui_module.generated.resources.resize_icon
import live.pw.kmm_pw_ui_module.generated.resources.words_limit_exceed

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

@Composable
fun PwTextArea(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    width: Float = 1f,
    isFocus: Boolean = false,
    state: InputState = InputState.ACTIVE_STATE,
    errorText: String = String.EMPTY,
    maxChar: Int = 0,
    maxLines: Int = 10,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onLimitExceedChange: (Boolean) -> Unit = {}
) {

    // Remembered so the same requester stays attached to the field across recompositions and can
    // be used by the focus effect at the end.
    val focusRequester = remember { FocusRequester() }

    // Holds the length of the current text. It is reset from text whenever text changes, so a
    // preset or replaced text is counted too.
    val valueWordCount = remember(text) { mutableStateOf(text.length) }

    Column(modifier) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Used as disabledTextColor. Read-only also disables the field, so read-only text is
            // drawn in grey_600 and disabled text in the light stroke color.
            val labelColor = when (state) {
                InputState.DISABLE_STATE -> localThemeColors.current.pwStrokeColor.strokeLight
                InputState.READ_ONLY_STATE -> localThemeColors.current.greyPaletteColors.grey_600
                else -> localThemeColors.current.textPaletteColors.heading_AAA
            }
            // Reaches the border only through disabledBorderColor, which applies in the disabled
            // and read-only states because both disable the field.
            val strokeColor = when (state) {
                InputState.DISABLE_STATE, InputState.READ_ONLY_STATE -> localThemeColors.current.pwStrokeColor.strokeLight
                else -> localThemeColors.current.pwStrokeColor.strokeMedium
            }

            val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = localThemeColors.current.textPaletteColors.heading_AAA,
                disabledTextColor = labelColor,
                backgroundColor = localThemeColors.current.greyPaletteColors.white,
                cursorColor = localThemeColors.current.pwStrokeColor.strokeExtraLight,
                focusedBorderColor = localThemeColors.current.primaryColor.primary_500,
                unfocusedBorderColor = localThemeColors.current.pwStrokeColor.strokeMedium,
                disabledBorderColor = strokeColor,
                errorBorderColor = localThemeColors.current.errorColors.error_500,
            )

            val shape = FendaVoShapes.inputBoxShape
            // Remembered on the callbacks and maxChar, so the lambda is rebuilt when any of them
            // changes. It sets the local length first, so the counter follows the edit before the
            // caller sends the text back. The limit result is reported on every edit, not only
            // when it changes. For example, with maxChar 10, an 11-character value reports true.
            val textData = remember(onLimitExceedChange, maxChar, onValueChange) {
                { newText: String ->
                    valueWordCount.value = newText.length
                    onLimitExceedChange(limitExceed(newText.length, maxChar))
                    onValueChange(newText)
                }
            }
            // ERROR_STATE with an empty errorText gives no error border. An exceeded limit gives
            // one in any state.
            val isInputError =
                (state == InputState.ERROR_STATE && errorText.isNotEmpty()) || limitExceed(
                    valueWordCount.value,
                    maxChar
                )
            // readOnly stays false. The read-only state is shown by disabling the field instead,
            // which also stops it from being edited or focused.
            OutlinedTextField(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth(width)
                    .defaultMinSize(minHeight = localDimensions.current.dp100),
                enabled = (state != InputState.READ_ONLY_STATE && state != InputState.DISABLE_STATE),
                readOnly = false,
                label = {
                    PWCText(
                        text = label,
                        color = if (state == InputState.DISABLE_STATE) localThemeColors.current.pwStrokeColor.strokeLight else localThemeColors.current.textPaletteColors.body_text_2_AAA,
                        style = FendaVoTextStyle.bodyRegMedium,
                        align = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                value = text,
                isError = isInputError,
                onValueChange = textData,
                textStyle = FendaVoTextStyle.bodyRegMedium,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = false,
                maxLines = maxLines,
                colors = textFieldColors,
                shape = shape
            )
            // A decorative icon drawn over the bottom-end corner of the field. Its
            // contentDescription is null, so accessibility services skip it.
            Box(
                modifier = Modifier
                    .size(localDimensions.current.dp24)
                    .align(Alignment.BottomEnd)
            ) {
                Icon(
                    painter = painterResource(Res.drawable.resize_icon),
                    contentDescription = null,
                    modifier = Modifier.size(localDimensions.current.dp24),
                    tint = localThemeColors.current.pwStrokeColor.strokeMedium
                )
            }
        }
        // Passes the locally tracked length, which is updated inside textData and reset whenever
        // text changes.
        ErrorStateTextArea(state, errorText, maxChar, valueWordCount.value)
    }
    // remember keyed on isFocus builds a new block when isFocus changes. LaunchedEffect's only key
    // is Unit, so it launches once on first composition, runs the block remembered at that time,
    // waits 100 ms, and requests focus only if isFocus was true then.
    remember<suspend CoroutineScope.() -> Unit>(isFocus) {
        {
            delay(100)
            if (isFocus)
                focusRequester.requestFocus()

        }
    }.apply {
        LaunchedEffect(Unit, this)
    }
}

/**
 * True only when maxChar is at least 1 and the count is strictly greater than maxChar. With
 * maxChar 10, a count of 10 gives false and 11 gives true. A maxChar of 0 or less turns the limit
 * off, because the range 1 until wordsCount never contains it.
 */
private fun limitExceed(wordsCount: Int, maxChar: Int) = maxChar in 1 until wordsCount

/**
 * Stateless. It draws the message row only in an error case and the counter only when maxChar > 0,
 * so its defaults draw nothing. Any caller can use it under another field.
 */
@Composable
fun ErrorStateTextArea(
    state: InputState = InputState.ACTIVE_STATE,
    errorText: String = String.EMPTY,
    maxChar: Int = 0,
    textLength: Int = 0,
) {
    // The message row and the counter are both children of this Box. The row is centered, and the
    // counter is aligned to the bottom-end, over the end of the row.
    Box(
        modifier = Modifier
            .padding(
                start = localDimensions.current.dp2,
                top = localDimensions.current.dp6
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // && binds tighter than ||, so this matches isInputError in PwTextArea: ERROR_STATE with a
        // non-empty errorText, or an exceeded limit.
        val isErrorState = state == InputState.ERROR_STATE && errorText.isNotEmpty() || limitExceed(
            textLength,
            maxChar
        )
        if (isErrorState) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .height(localDimensions.current.dp15)
                        .width(localDimensions.current.dp13),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.error_state),
                        contentDescription = errorText,
                        modifier = Modifier.fillMaxSize(),
                        tint = localThemeColors.current.errorColors.error_500
                    )
                }
                // When the limit is exceeded, the limit message replaces errorText, even in
                // ERROR_STATE.
                Text(
                    text = if (limitExceed(
                            textLength,
                            maxChar
                        )
                    ) stringResource(Res.string.words_limit_exceed) else errorText,
                    modifier = Modifier
                        .padding(start = localDimensions.current.dp4)
                        .fillMaxWidth(),
                    color = localThemeColors.current.errorColors.error_500,
                    style = FendaVoTextStyle.bodyTinyMedium
                )
            }
        }
        // Shows "length/limit". For example, 11 characters with maxChar 10 shows "11/10" in the
        // error color.
        if (maxChar > 0){
            Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                // Checked in order, so an exceeded limit is shown in the error color even when the
                // field is disabled.
                val wordsTextColor = when {
                    limitExceed(textLength,maxChar) -> localThemeColors.current.errorColors.error_500
                    state == InputState.DISABLE_STATE -> localThemeColors.current.pwStrokeColor.strokeLight
                    else -> localThemeColors.current.textPaletteColors.body_text_2_AAA
                }
                Text(
                    text = "$textLength/$maxChar",
                    modifier = Modifier.padding(start = localDimensions.current.dp4),
                    color = wordsTextColor,
                    style = FendaVoTextStyle.bodySmallMedium
                )
            }
        }

    }
}

/**
 * Preview in the active state with an empty text and a 10-character limit. The counter shows
 * "0/10", and errorText is not shown because the state is not ERROR_STATE.
 */
@Preview
@Composable
fun previewTextArea() {
    Text(text = "TextArea")
    Surface(
        modifier = Modifier.wrapContentSize(),
        color = PwColors.colorWhite
    ) {
        // onValueChange ignores edits and text is fixed to "", so the field stays empty.
        PwTextArea(
            label = "Input Text Area",
            text = "",
            state = InputState.ACTIVE_STATE,
            maxChar = 10,
            errorText = "Max Word",
            modifier = Modifier.fillMaxWidth(),
            onValueChange = {}
        )
    }
}
