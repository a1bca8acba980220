/*
 * Renders a non-editable outlined text field that acts as the trigger for a dropdown, showing the
 * current selection as its value. Taps on the field or on its trailing arrow call
 * onDropdownClicked, except in read-only or disabled state. The text, label, icon and border
 * colours are all derived from inputState. The error look and the message below the field appear
 * only when the state is ERROR_STATE and errorMessage is non-empty. A preview composable renders
 * the field in several states.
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
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obvovo.base.baseColor.LocalThemeColors
import com.obvovo.fendavo.fendaVoText.FendaVoTextStyle
import com.obvovo.fendavo.theme.FendaVoShapes
import com.obvovo.ui.pwText.PWCText
import com.obvovo.ui.theme.LocalDimensions
import com.obvovo.ui.widget.EMPTY
import com.obvovo.ui.widget.noRippleClickable

/**
 * text is only displayed, because edits are ignored. widthFraction goes to fillMaxWidth. A
 * non-null colors replaces the whole state-driven colour scheme. errorMessage has an effect only
 * together with ERROR_STATE.
 */
@Composable
fun PwInputDropDown(
    modifier: Modifier = Modifier,
    label: String? = null,
    text: String,
    widthFraction: Float = 1.0f,
    inputState: InputState = InputState.ACTIVE_STATE,
    errorMessage: String = String.EMPTY,
    maxLines: Int = Int.MAX_VALUE,
    onDropdownClicked: (Unit) -> Unit,
    colors: TextFieldColors? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Input field.
        OutlinedTextField(
            value = text,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .defaultMinSize(
                    minHeight = LocalDimensions.current.dp40,
                )
                .noRippleClickable(
                    onClick = {
                        if (inputState != InputState.READ_ONLY_STATE && inputState != InputState.DISABLE_STATE) {
                            // ACTIVE_STATE and ERROR_STATE both reach the callback here. The
                            // trailing icon applies the same guard, so both tap targets follow one
                            // rule.
                            onDropdownClicked(Unit)
                        }
                    }
                ),
            // Not editable; taps are handled by the clickable modifier.
            enabled = false,
            textStyle = FendaVoTextStyle.bodyRegMedium,
            label = {
                if (label != null) {
                    // Only DISABLE_STATE greys the label. Read-only, error and active labels all
                    // use the body text colour.
                    val textColor = when (inputState) {
                        InputState.DISABLE_STATE -> {
                            LocalThemeColors.current.pwStrokeColor.strokeLight
                        }
                        else -> {
                            LocalThemeColors.current.textPaletteColors.body_text_2_AAA
                        }
                    }
                    // The label is kept to one line and ellipsized, so a long label never wraps.
                    PWCText(
                        text = label,
                        color = textColor,
                        style = FendaVoTextStyle.bodyRegMedium,
                        align = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            },
            trailingIcon = {
                IconButton(
                    onClick = {
                        if (inputState != InputState.READ_ONLY_STATE && inputState != InputState.DISABLE_STATE) {
                            onDropdownClicked(Unit)
                        }
                    },
                    modifier = Modifier.padding(
                        end = LocalDimensions.current.dp6
                    )
                ) {
                    // The tint follows the same rule as the label: light stroke when disabled,
                    // black otherwise.
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "",
                        tint = when(inputState){
                            InputState.DISABLE_STATE->{
                                LocalThemeColors.current.pwStrokeColor.strokeLight
                            }
                            else->{
                                LocalThemeColors.current.greyPaletteColors.black
                            }
                        }
                    )
                }
            },
            maxLines = maxLines,
            shape = FendaVoShapes.inputBoxShape,
            isError = (inputState == InputState.ERROR_STATE && errorMessage.isNotEmpty()),
            colors = if (colors == null) {
                //BUILD UP color scheme if no one is passed
                TextFieldDefaults.outlinedTextFieldColors(
                    textColor = LocalThemeColors.current.textPaletteColors.heading_AAA,
                    disabledTextColor = when (inputState) {
                        // The field is built with enabled = false, so this disabled text colour is
                        // the one actually shown. That is why the value's colour is chosen per
                        // state here rather than in textColor. Read-only text is greyer than
                        // active text, and disabled text is lightest.
                        InputState.DISABLE_STATE -> {
                            LocalThemeColors.current.pwStrokeColor.strokeLight
                        }

                        InputState.READ_ONLY_STATE -> {
                            LocalThemeColors.current.greyPaletteColors.grey_600
                        }

                        else -> {
                            LocalThemeColors.current.textPaletteColors.heading_AAA
                        }
                    },
                    backgroundColor = LocalThemeColors.current.greyPaletteColors.white,
                    cursorColor = LocalThemeColors.current.pwStrokeColor.strokeExtraLight,
                    focusedBorderColor = LocalThemeColors.current.primaryColor.primary_500,
                    unfocusedBorderColor = LocalThemeColors.current.pwStrokeColor.strokeMedium,
                    disabledBorderColor = when {
                        // Disabled and read-only are checked first, so those states always get the
                        // light border. The error branch needs a non-empty message: ERROR_STATE
                        // with an empty message falls through to strokeMedium, the same border as
                        // an active field.
                        inputState == InputState.DISABLE_STATE || inputState == InputState.READ_ONLY_STATE -> {
                            LocalThemeColors.current.pwStrokeColor.strokeLight
                        }

                        inputState == InputState.ERROR_STATE && errorMessage.isNotEmpty() -> {
                            LocalThemeColors.current.errorColors.error_500
                        }

                        else -> {
                            LocalThemeColors.current.pwStrokeColor.strokeMedium
                        }
                    },
                    errorBorderColor = LocalThemeColors.current.errorColors.error_500
                )
            } else {
                // A caller-supplied scheme is used unchanged. None of the state-based colours
                // above apply then, including the disabled text and border colours the field
                // actually shows.
                colors
            }
        )
        // This is the same condition used for isError, so the error flag and the message below
        // always appear together.
        if (inputState == InputState.ERROR_STATE && errorMessage.isNotEmpty()) {
            //error message
            ErrorIconLabel(errorMessage)
        }
    }
}

/**
 * Preview of the dropdown in default, read-only, error and active-with-empty-value configurations.
 */
@Preview
@Composable
internal fun PreviewDropdownFields() {
    Text("DropDown")
    Surface(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = LocalDimensions.current.dp10
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            // Default state is ACTIVE_STATE, so this shows a normal tappable field with a label
            // and value.
            PwInputDropDown(
                label = "Label",
                text = "Dropdown Value",
                onDropdownClicked = {

                },
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = LocalDimensions.current.dp10
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            // Read-only state: the value uses grey_600 and the border is light, and taps are
            // ignored.
            PwInputDropDown(
                label = "Dropdown Value",
                text = "Dropdown Value",
                onDropdownClicked = {

                },
                inputState = InputState.READ_ONLY_STATE
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = LocalDimensions.current.dp10
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            // ERROR_STATE is given with the default empty errorMessage. Both error checks fail, so
            // this renders with the normal border and no message below.
            PwInputDropDown(
                label = "Dropdown Value",
                text = "",
                onDropdownClicked = {

                },
                inputState = InputState.ERROR_STATE,
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(
                space = LocalDimensions.current.dp10
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            // With an empty value only the label is shown, in the active colours.
            PwInputDropDown(
                label = "Dropdown Value",
                text = "",
                onDropdownClicked = {

                },
                inputState = InputState.ACTIVE_STATE,
            )
        }
    }
}
