/*
 * Renders a labelled dropdown trigger: a text field that cannot be edited, which shows the chosen
 * text and asks the caller to open a picker when tapped. The caller owns both the displayed text
 * and the list. The state value drives every visual choice, including label, icon and text
 * colours, the border colour and whether taps are passed on. In the error state with a non-empty
 * message, an error line is placed under the field.
 */
package com.evdaren.core.ui.widgets.pwinputfields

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

import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.ui.values.colors.localThemeColors
import com.evdaren.core.ui.values.dimension.localDimensions
import com.evdaren.core.ui.values.fontstyles.localTextStyles
import com.evdaren.core.ui.values.shape.pwshapes.PwShapes
import com.evdaren.core.ui.widgets.pwtext.PWCText
import com.evdaren.core.ui.widgets.utils.noRippleClickable

/**
 * Returns nothing. Taps reach the caller only through onDropdownClicked, which receives Unit.
 */
@Composable
fun PwLabelDropDown(
    modifier: Modifier = Modifier,
    label: String,
    text: String,
    fillFraction: Float = 1f,
    state: InputState = InputState.ACTIVE_STATE,
    error: String = String.EMPTY,
    maxLines: Int = Int.MAX_VALUE,
    onDropdownClicked: (Unit) -> Unit,
    colors: TextFieldColors? = null,
    onValueChange: (String) -> Unit
) {
    // A column keeps the optional error line directly under the field and aligned to its start
    // edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The field itself is disabled; taps are handled by the clickable wrapper instead
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth(fillFraction)
                .defaultMinSize(minHeight = localDimensions.current.dp40)
                .noRippleClickable {
                    // Taps in the read-only and disabled states are dropped, so the caller is only
                    // asked to open its list in an interactive state such as ACTIVE_STATE or
                    // ERROR_STATE.
                    if (state != InputState.READ_ONLY_STATE && state != InputState.DISABLE_STATE) {
                        onDropdownClicked.invoke(Unit)
                    }
                },
            value = text,
            onValueChange = { newText -> onValueChange(newText) },
            enabled = false,
            textStyle = localTextStyles.current.bodyRegMedium,
            label = {
                PWCText(
                    text = label,
                    style = localTextStyles.current.bodyRegMedium,
                    align = TextAlign.Center,
                    color = if (state == InputState.DISABLE_STATE) {
                        // A disabled field dims its label to the light stroke colour. Every other
                        // state, including read-only, keeps the normal body text colour.
                        localThemeColors.current.pwStrokeColor.strokeLight
                    } else {
                        localThemeColors.current.textPaletteColors.body_text_2_AAA
                    },
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            },
            trailingIcon = {
                IconButton(
                    onClick = {
                        if (state != InputState.READ_ONLY_STATE && state != InputState.DISABLE_STATE) {
                            // The arrow button applies the same state check as the wrapper, so
                            // tapping the icon and tapping the field body behave the same way.
                            onDropdownClicked.invoke(Unit)
                        }
                    },
                    modifier = Modifier.padding(end = localDimensions.current.dp6)
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowDropDown,
                        contentDescription = "",
                        tint = if (state == InputState.DISABLE_STATE) {
                            // The arrow dims only when the state is DISABLE_STATE. A read-only
                            // field still shows a black arrow even though tapping it does nothing.
                            localThemeColors.current.pwStrokeColor.strokeLight
                        } else {
                            localThemeColors.current.greyPaletteColors.black
                        }
                    )
                }
            },
            isError = state == InputState.ERROR_STATE && error.isNotEmpty(),
            colors = colors ?: run {
                // These defaults are built only when the caller passes no colors. A
                // caller-supplied TextFieldColors replaces all of them.
                val white = localThemeColors.current.greyPaletteColors.white
                val lightStroke = localThemeColors.current.pwStrokeColor.strokeExtraLight
                // Because the field is always created with enabled = false, Material draws the
                // disabled colour set, so this border colour is the one that actually shows. For
                // example, ERROR_STATE with the message "Required" gives the error_500 border.
                // ERROR_STATE with an empty message gives strokeMedium. The disabled and read-only
                // states both give strokeLight.
                val focusedStroke = if ((state != InputState.DISABLE_STATE) && (state != InputState.READ_ONLY_STATE)) {
                    if ((state == InputState.ERROR_STATE) && (error.isNotEmpty())) {
                        localThemeColors.current.errorColors.error_500
                    } else {
                        localThemeColors.current.pwStrokeColor.strokeMedium
                    }
                } else {
                    localThemeColors.current.pwStrokeColor.strokeLight
                }
                val mediumTintStroke = localThemeColors.current.pwStrokeColor.strokeMedium
                val mediumTintStroke2 = localThemeColors.current.pwStrokeColor.strokeMedium
                TextFieldDefaults.outlinedTextFieldColors(
                    disabledTextColor = when (state) {
                        InputState.DISABLE_STATE -> {
                            localThemeColors.current.pwStrokeColor.strokeLight
                        }

                        InputState.READ_ONLY_STATE -> {
                            localThemeColors.current.greyPaletteColors.grey_600
                        }

                        else -> {
                            // Active and error states show the text in the heading colour even
                            // though the field is technically disabled. This keeps the chosen
                            // value readable.
                            localThemeColors.current.textPaletteColors.heading_AAA
                        }
                    },
                    textColor = localThemeColors.current.textPaletteColors.heading_AAA,
                    errorBorderColor = localThemeColors.current.errorColors.error_500,
                    backgroundColor = white,
                    cursorColor = lightStroke,
                    focusedBorderColor = mediumTintStroke2,
                    unfocusedBorderColor = mediumTintStroke,
                    disabledBorderColor = focusedStroke
                )
            },
            shape = PwShapes.inputBoxShape,
            maxLines = maxLines
        )
        // This uses the same test as isError, so an error state without a message shows neither
        // the error styling nor the extra line.
        if (state == InputState.ERROR_STATE && error.isNotEmpty()) {
            ErrorIconLabel(error)
        }
    }
}
