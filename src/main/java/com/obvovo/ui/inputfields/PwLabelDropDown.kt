/*
 * Draws a dropdown field made of an outlined text field with typing turned off, a label and a
 * trailing arrow button, and reports clicks on that button through onDropdownClicked. The caller's
 * InputState picks the label, icon, border and text colours. Together with a non-empty errorText,
 * it also decides whether the field is marked as an error and whether an error label appears below
 * it.
 */
package com.obvovo.ui.inputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.obvovo.base.baseColor.localThemeColors
import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle
import com.obvovo.fendavo.theme.FendaVoShapes
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.localDimensions
import com.obvovo.ui.widget.EMPTY

@Composable
fun PwLabelDropDown(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    widthFraction: Float = 1f,
    state: InputState = InputState.ACTIVE_STATE,
    errorText: String = String.EMPTY,
    maxLines: Int = Int.MAX_VALUE,
    onDropdownClicked: (Unit) -> Unit,
    colors: TextFieldColors? = null,
    onValueChange: (String) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // enabled is false, so the field takes no focus or typing and onValueChange is only wired
        // through. This is also why the disabled colours below set the drawn border and text, and
        // the focused and unfocused ones do not. The arrow button is the part meant to react to
        // the user.
        OutlinedTextField(
            value = text,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .defaultMinSize(minHeight = localDimensions.current.dp40),
            enabled = false,
            textStyle = FendaVoTextStyle.bodyRegMedium,
            maxLines = maxLines,
            label = {
                PWCText(
                    text = label,
                    color = if (InputState.DISABLE_STATE == state) {
                        // The label dims only in DISABLE_STATE. READ_ONLY_STATE and ERROR_STATE
                        // keep the body text colour.
                        localThemeColors.current.pwStrokeColor.strokeLight
                    } else {
                        localThemeColors.current.textPaletteColors.body_text_2_AAA
                    },
                    style = FendaVoTextStyle.bodyRegMedium,
                    maxLines = 1,
                    align = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            isError = (state == InputState.ERROR_STATE && errorText.isNotEmpty()),
            trailingIcon = {
                IconButton(
                    onClick = { onDropdownClicked(Unit) },
                    modifier = Modifier
                        .padding(end = localDimensions.current.dp6),
                ) {
                    Icon(
                        Icons.Default.ArrowDropDown,
                        "",
                        tint = if (InputState.DISABLE_STATE == state) {
                            // Only the tint follows DISABLE_STATE. The button's onClick is the
                            // same in every state.
                            localThemeColors.current.pwStrokeColor.strokeLight
                        } else {
                            localThemeColors.current.greyPaletteColors.black
                        }
                    )
                }
            },
            colors = colors ?: TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = localThemeColors.current.greyPaletteColors.white,
                cursorColor = localThemeColors.current.pwStrokeColor.strokeExtraLight,
                disabledBorderColor = if (state == InputState.READ_ONLY_STATE || state == InputState.DISABLE_STATE) {
                    // This disabled border is the border actually drawn, because the field is
                    // never enabled. Read-only and disabled are checked before error. For example,
                    // ERROR_STATE with an empty errorText falls through to strokeMedium. A
                    // non-null colors argument replaces this whole default set, including these
                    // state-based choices.
                    localThemeColors.current.pwStrokeColor.strokeLight
                } else if (state == InputState.ERROR_STATE && errorText.isNotEmpty()) {
                    localThemeColors.current.errorColors.error_500
                } else {
                    localThemeColors.current.pwStrokeColor.strokeMedium
                },
                unfocusedBorderColor = localThemeColors.current.pwStrokeColor.strokeMedium,
                focusedBorderColor = localThemeColors.current.pwStrokeColor.strokeMedium,
                disabledTextColor = when (state) {
                    // The shown value takes this colour rather than textColor, since the field is
                    // disabled. Any state other than disabled or read-only, error included, uses
                    // the heading colour.
                    InputState.DISABLE_STATE -> localThemeColors.current.pwStrokeColor.strokeLight
                    InputState.READ_ONLY_STATE -> localThemeColors.current.greyPaletteColors.grey_600
                    else -> localThemeColors.current.textPaletteColors.heading_AAA
                },
                textColor = localThemeColors.current.textPaletteColors.heading_AAA,
                errorBorderColor = localThemeColors.current.errorColors.error_500
            ),
            shape = FendaVoShapes.inputBoxShape,
        )
        // This uses the same test as isError, so the red border and the message below appear
        // together. ERROR_STATE alone, with an empty errorText, shows neither.
        if (state == InputState.ERROR_STATE && errorText.isNotEmpty()) {
            ErrorIconLabel(text = errorText)
        }
    }
}
