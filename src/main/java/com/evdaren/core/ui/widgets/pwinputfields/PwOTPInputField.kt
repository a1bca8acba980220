/*
 * Draws a one-time code entry as a row of fixed boxes on top of one BasicTextField that holds the
 * actual text. Each edit is written to a MutableStateFlow, and a coroutine started once collects
 * it, strips non-digits, drops results longer than maxOTPCount, and reports the rest through
 * onOtpTextChange, also calling onOTPFilled when the length equals maxOTPCount. The boxes are
 * drawn only from the otpText parameter, so typed digits appear only after the caller passes the
 * reported value back in. Focus is requested 100 ms after the field first enters composition.
 */
package com.evdaren.core.ui.widgets.pwinputfields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.ui.HSpacer
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.dimension.LocalDimensions
import com.evdaren.core.ui.values.fontstyles.LocalTextStyles
import com.evdaren.core.ui.widgets.pwtext.PWCText

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Composable
fun PwOTPInputField(
    modifier: Modifier = Modifier,
    otpText: String,
    maxOTPCount: Int = 6,
    isError: Boolean = false,
    errorText: String = String.EMPTY,
    onOtpTextChange: (String) -> Unit,
    onOTPFilled: (String) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Remembered so it survives recomposition; onValueChange only writes to it and all filtering
    // happens in the collector below. A StateFlow skips a value equal to the current one, so
    // setting the same text twice emits once.
    val textFlow = remember { MutableStateFlow(String.EMPTY) }
    // The key never changes, so this runs once per entry into composition, and the collector keeps
    // the maxOTPCount and callbacks captured at that moment.
    LaunchedEffect(key1 = Unit) {
        delay(100)
        focusRequester.requestFocus()
        // A child coroutine of the effect, so collection runs beside the focus request and is
        // cancelled when the field leaves composition.
        launch {
            textFlow.collect { input ->
                val numericInput = Regex("[^0-9]").replace(input, String.EMPTY)
                if (numericInput.length <= maxOTPCount) {
                    val isOTPFilled: Boolean = numericInput.length == maxOTPCount
                    onOtpTextChange(numericInput)
                    if (isOTPFilled) {
                        onOTPFilled(numericInput)
                    }
                }
            }
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BasicTextField(
            value = TextFieldValue(otpText, TextRange(otpText.length)),
            onValueChange = { newOtpText ->
                textFlow.value = newOtpText.text
            },
            modifier = Modifier.focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Example with otpText "12" and 6 boxes: boxes 0 and 1 show digits with the
                // primary border, box 2 shows the cursor, boxes 3 to 5 are empty with a grey
                // border.
                repeat(maxOTPCount) { i ->
                    val char = if (i >= otpText.length) "" else otpText[i].toString()
                    val isCursorHere = char.isEmpty() && i == otpText.length
                    val isFilled = i < otpText.length
                    // Every box keeps its own blink state, though only the box at the cursor index
                    // draws it.
                    val isCursorVisible = remember {
                        mutableStateOf(false)
                    }
                    // Blinks the cursor by toggling its visibility after every change
                    LaunchedEffect(key1 = isCursorVisible.value) {
                        delay(400)
                        isCursorVisible.value = !isCursorVisible.value
                    }
                    Box(contentAlignment = Alignment.Center) {
                        PWCText(
                            modifier = Modifier
                                .size(54.dp)
                                .border(
                                    1.dp, if (isError) {
                                        // The error color takes precedence over the filled and
                                        // empty colors for every box.
                                        LocalThemeColors.current.errorColors.error_500
                                    } else if (isFilled) {
                                        LocalThemeColors.current.primaryColor.primary_500
                                    } else {
                                        LocalThemeColors.current.greyPaletteColors.grey_300
                                    }, RoundedCornerShape(8.dp)
                                )
                                .padding(vertical = 13.dp),
                            text = char,
                            style = LocalTextStyles.current.h3Bold,
                            align = TextAlign.Center
                        )
                        // Once otpText fills all boxes no index equals its length, so no cursor is
                        // drawn.
                        if (isCursorHere and isCursorVisible.value) {
                            Box(
                                modifier = Modifier
                                    .width(2.dp)
                                    .height(LocalDimensions.current.dp20)
                                    .background(LocalThemeColors.current.greyPaletteColors.grey_900)
                            )
                        }
                    }
                    // A spacer follows every box, including the last.
                    HSpacer(width = LocalDimensions.current.dp8)
                }
            }
        }
        if (isError) {
            // The label is drawn below the row only while isError is true, whatever errorText
            // holds.
            ErrorIconLabel(text = errorText)
        }
    }
}
