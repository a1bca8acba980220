/*
 * Renders a multi-line outlined input with an optional character limit, an error line and a live
 * character counter beneath it. The caller owns the text. Each edit goes through the field's
 * onValueChange, which records the new length, reports whether the limit is exceeded and then
 * passes the text back to the caller. ErrorStateTextArea reads the state, message, limit and that
 * tracked length to draw the error row and counter. Both composables share the limitExceed rule,
 * so the red border, error text and counter colour all switch on together.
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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.evdaren.core.MR
import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.pwfontstyle.PwTextStyle
import com.evdaren.core.ui.values.colors.pwcolors.PwColors
import com.evdaren.core.ui.values.shape.pwshapes.PwShapes
import com.evdaren.core.ui.widgets.pwtext.PWCText
import dev.icerock.moko.resources.compose.painterResource
import dev.icerock.moko.resources.compose.stringResource
import kotlinx.coroutines.delay

@Composable
fun PwTextArea(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    widthFraction: Float = 1f,
    isFocus: Boolean = false,
    state: InputState = InputState.ACTIVE_STATE,
    errorMessage: String = String.EMPTY,
    maxLength: Int = 0,
    maxLines: Int = 10,
    options: KeyboardOptions = KeyboardOptions.Default,
    actions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onLimitExceed: (Boolean) -> Unit = {},
) {
    // Remembered so the same requester survives recomposition; it is attached to the field's
    // modifier and later used by the launched effect to request focus.
    val focusRequester = remember { FocusRequester() }
    // Holds the length of the incoming text, and is also updated on each edit.
    val textLength = remember(text) { mutableStateOf(text.length) }
    // This colour is only passed as disabledTextColor, so it is seen only when the field is
    // disabled, which covers both DISABLE_STATE and READ_ONLY_STATE. ACTIVE_STATE, ERROR_STATE and
    // any other state fall to the heading colour.
    val borderColor = when (state) {
        InputState.DISABLE_STATE -> {
            localThemeColors.current.pwStrokeColor.strokeLight
        }

        InputState.READ_ONLY_STATE -> {
            localThemeColors.current.greyPaletteColors.grey_600
        }

        else -> {
            localThemeColors.current.textPaletteColors.heading_AAA
        }
    }
    // Used as the disabled border, so both non-editable states draw a light outline instead of the
    // medium one.
    val indicatorColor = if (state == InputState.DISABLE_STATE || state == InputState.READ_ONLY_STATE) {
        localThemeColors.current.pwStrokeColor.strokeLight
    } else {
        localThemeColors.current.pwStrokeColor.strokeMedium
    }
    // Focused and unfocused borders share strokeMedium, so gaining focus does not change the
    // outline; the error border appears only when isError is true.
    val customTextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = localThemeColors.current.textPaletteColors.heading_AAA,
        disabledTextColor = borderColor,
        backgroundColor = localThemeColors.current.greyPaletteColors.white,
        cursorColor = localThemeColors.current.pwStrokeColor.strokeExtraLight,
        focusedBorderColor = localThemeColors.current.pwStrokeColor.strokeMedium,
        unfocusedBorderColor = localThemeColors.current.pwStrokeColor.strokeMedium,
        disabledBorderColor = indicatorColor,
        errorBorderColor = localThemeColors.current.errorColors.error_500,
    )
    val shape: Shape = PwShapes.inputBoxShape
    // Passed as the field's enabled flag, so read-only and disabled both block editing and use the
    // disabled colours.
    val isActive = (state != InputState.READ_ONLY_STATE && state != InputState.DISABLE_STATE)
    // With maxLength 10, a length of 11 flags an error in any state. ERROR_STATE with an empty
    // message and a length under the limit does not. The same condition is repeated in
    // ErrorStateTextArea, so the border and the error row agree.
    val isError = (state == InputState.ERROR_STATE && errorMessage.isNotEmpty()) || limitExceed(
        textLength.value,
        maxLength,
    )
    // Short delay so the field is attached before focus is requested.
    LaunchedEffect(key1 = Unit){
        // Keyed on Unit, this runs once when the composable enters composition and keeps the
        // isFocus value captured then. Setting isFocus to true later does not request focus again.
        delay(100)
        if (isFocus) {
            focusRequester.requestFocus()
        }
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // The field shows the caller's text rather than local state, so typed input appears
            // only once the caller feeds it back. Inside onValueChange, the length is stored first
            // so the counter and error reflect the edit. onLimitExceed is then called with true or
            // false on every edit, and the text is forwarded last. Input past the limit is not
            // blocked, only flagged.
            OutlinedTextField(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth(widthFraction)
                    .defaultMinSize(minHeight = localDimensions.current.dp100),
                value = text,
                enabled = isActive,
                singleLine = false,
                maxLines = maxLines,
                shape = shape,
                colors = customTextFieldColors,
                textStyle = PwTextStyle.bodyRegMedium,
                onValueChange = {
                    textLength.value = it.length
                    onLimitExceed(limitExceed(it.length, maxLength))
                    onValueChange(it)
                },
                label = {
                    PWCText(
                        text = label,
                        color = if (state == InputState.DISABLE_STATE) {
                            // Only DISABLE_STATE dims the label; read-only keeps the normal body
                            // colour.
                            localThemeColors.current.pwStrokeColor.strokeLight
                        } else {
                            localThemeColors.current.textPaletteColors.body_text_2_AAA
                        },
                        style = PwTextStyle.bodyRegMedium,
                        align = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                isError = isError,
                keyboardOptions = options,
                keyboardActions = actions,
            )
            // The outer Box takes the text field's size, so aligning this box to BottomEnd places
            // the icon over the field's bottom-right corner. The icon has no content description,
            // so accessibility services skip it.
            Box(
                modifier = Modifier
                    .size(localDimensions.current.dp24)
                    .align(Alignment.BottomEnd),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    painter = painterResource(MR.images.resize_icon),
                    contentDescription = null,
                    modifier = Modifier.size(localDimensions.current.dp24),
                    tint = localThemeColors.current.pwStrokeColor.strokeMedium,
                )
            }
        }
        // Passes the tracked length rather than text.length, so the counter follows each edit
        // before the caller's text comes back.
        ErrorStateTextArea(state, errorMessage, maxLength, textLength.value)
    }
}

/**
 * Draws the line under the text area: an error icon and message when there is an error, plus an
 * "n/max" counter when a positive limit is set. It keeps no state and depends only on its four
 * arguments.
 */
@Composable
fun ErrorStateTextArea(
    state: InputState = InputState.ACTIVE_STATE,
    errorMessage: String = String.EMPTY,
    maxLength: Int = 0,
    textLength: Int=0
) {
    Box(
        modifier = Modifier
            .padding(start = localDimensions.current.dp2, top = localDimensions.current.dp6)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        if ((state == InputState.ERROR_STATE && errorMessage.isNotEmpty()) || limitExceed(
                textLength,
                maxLength,
            )
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .height(localDimensions.current.dp15)
                        .width(localDimensions.current.dp13),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(MR.images.error_state),
                        contentDescription = errorMessage,
                        modifier = Modifier.fillMaxSize(),
                        tint = localThemeColors.current.errorColors.error_500,
                    )
                }
                // When the limit is exceeded, the limit string replaces the caller's errorMessage,
                // even in ERROR_STATE with a message set.
                Text(
                    text = if (limitExceed(textLength, maxLength)) stringResource(MR.strings.words_limit_exceed) else errorMessage,
                    modifier = Modifier
                        .padding(start = localDimensions.current.dp4)
                        .fillMaxWidth(),
                    color = localThemeColors.current.errorColors.error_500,
                    style = PwTextStyle.bodyTinySemiBold,
                )
            }
        }
        // The counter is drawn after the error row and aligned to the bottom-end corner. It is
        // shown only for a positive limit. For example, 12 of 10 prints "12/10" in the error
        // colour, while 5 of 10 in DISABLE_STATE uses the light stroke colour.
        if (maxLength > 0) {
            Box(modifier = Modifier.align(Alignment.BottomEnd), contentAlignment = Alignment.TopStart) {
                Text(
                    text = textLength.toString() + "/" + maxLength,
                    modifier = Modifier.padding(start = localDimensions.current.dp4),
                    color = if (limitExceed(
                            textLength,
                            maxLength,
                        )
                    ) {
                        localThemeColors.current.errorColors.error_500
                    } else if (state == InputState.DISABLE_STATE) {
                        localThemeColors.current.pwStrokeColor.strokeLight
                    } else {
                        localThemeColors.current.textPaletteColors.body_text_2_AAA
                    },
                    style = PwTextStyle.bodySmallMedium,
                )
            }
        }
    }
}

// A limit of 0 or less means no limit.
private fun limitExceed(wordsCount: Int, maxChar: Int): Boolean {
    // The range holds only when maxChar is at least 1 and strictly below wordsCount. With maxChar
    // 10, a length of 10 gives false and 11 gives true. The argument is a character count from
    // String.length.
    return maxChar in 1..<wordsCount
}

/**
 * The preview shows only a plain "TextArea" label and an empty white Surface; it does not compose
 * PwTextArea.
 */
@androidx.compose.ui.tooling.preview.Preview
@Composable
fun previewTextArea() {
    Text(text = "TextArea")
    Surface(modifier = Modifier.wrapContentSize(), color = PwColors.colorWhite) {
    }
}
