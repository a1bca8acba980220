/*
 * Draws a one-time-code entry as a single BasicTextField whose decoration box paints one bordered
 * box per digit instead of the usual text line. The caller owns the code: the field shows otpText,
 * keeps only digit edits up to maxOTPCount, and passes each kept edit to onOtpTextChange. When the
 * last digit arrives it also hides the keyboard on Android and calls onOtpFilled. The first empty
 * box shows a blinking bar, and isError turns every border to the error colour and adds a label
 * below the boxes.
 */
package com.fendavo.feature.onboarding.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obvovo.getPlatform
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.base.baseText.localTextStyles
import com.obvovo.ui.inputfields.ErrorIconLabel
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.EMPTY

import kotlinx.coroutines.delay

@Composable
fun PwOtpInputField(
    modifier: Modifier = Modifier,
    otpText: String,
    maxOTPCount: Int = 6,
    isError: Boolean = false,
    errorText: String = String.EMPTY,

    onOtpTextChange: (String) -> Unit,
    onOtpFilled:(String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    Column(horizontalAlignment = Alignment.Start) {
        // This value is rebuilt from otpText on every recomposition with the selection set to the
        // end of the text. A caret move inside the field is lost because only the text goes back
        // to the caller, so typing always appends and deleting always removes the last digit.
        val textFieldValue = TextFieldValue(
            text = otpText,
            selection = TextRange(otpText.length)
        )

        BasicTextField(
            value = textFieldValue,
            onValueChange = { textField ->
                if (textField.text.isEmpty() || (textField.text.length <= maxOTPCount && textField.text.matches(Regex("^[0-9]+$")))) {
                    // The full code is reported through onOtpTextChange before onOtpFilled runs,
                    // so the caller's state already holds every digit when the filled callback
                    // fires.
                    if (textField.text.length == maxOTPCount) {
                        onOtpTextChange(textField.text)
                        // The keyboard is hidden here only when getPlatform().name equals
                        // "Android". The Done action below hides it on every platform.
                        if (getPlatform().name == "Android") {
                            keyboardController?.hide()
                        }
                        onOtpFilled(textField.text)
                    } else {
                        onOtpTextChange(textField.text)
                    }

                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                hintLocales = LocaleList("en")
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Slot index shows otpText[index], or nothing past the end of the text.
                    // Example: with otpText "12" and 6 slots, slots 0 and 1 get the filled border,
                    // slot 2 is the cursor slot, and slots 3 to 5 keep the grey border.
                    repeat(maxOTPCount) { index ->
                        val char = if (index >= otpText.length) "" else otpText[index].toString()
                        // Each slot remembers its own flag because it is created inside repeat, so
                        // every slot runs its own timer.
                        var showCursor by remember { mutableStateOf(false) }
                        // At most one slot qualifies, the one at otpText.length. When the code is
                        // full, no slot qualifies and no cursor shows. This depends only on text
                        // length, not on whether the field really has focus.
                        val isFocused = char.isEmpty() && index == otpText.length
                        val isFill = index < otpText.length

                        // Blinks the cursor: each toggle restarts this effect
                        LaunchedEffect(showCursor) {
                            // The bar stays on for 500 ms and then off for 500 ms. The timer runs
                            // in every slot, even slots that never draw the bar.
                            delay(500)
                            showCursor = !showCursor
                        }
                        Box(
                            contentAlignment = Alignment.Center
                        ){
                            PWCText(
                                text = char,
                                modifier = Modifier
                                    .size(54.dp)
                                    .border(
                                        1.dp,
                                        when {
                                            // Error colour wins over the filled colour, so a full
                                            // but wrong code shows all red borders.
                                            isError -> localThemeColors.current.errorColors.error_500
                                            isFill -> localThemeColors.current.primaryColor.primary_500
                                            else -> localThemeColors.current.greyPaletteColors.grey_300
                                        }, shape = RoundedCornerShape(8.dp)
                                    )
                                    .wrapContentSize(Alignment.Center),
                                style = localTextStyles.current.h3Bold,
                                align = TextAlign.Center,
                            )
                            // The bar sits centred over the empty box because the parent Box
                            // centres its content.
                            if (isFocused && showCursor) {
                                Box(
                                    modifier = Modifier
                                        .width(2.dp)
                                        .height(localDimensions.current.dp20)
                                        .background(localThemeColors.current.greyPaletteColors.grey_900)
                                )

                            }
                        }
                    }
                }
            }
        )
        // The label is centred under the row of boxes and shows only while isError is true.
        if (isError) {
            ErrorIconLabel(
                text = errorText,
                style = localTextStyles.current.bodySmallSemiBold,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
    }
}
