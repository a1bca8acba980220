/*
 * Renders a read-only dropdown trigger: an outlined text field that shows the caller's text and
 * reports taps, with an optional error line below it. The field is always disabled, so it never
 * takes focus or opens a keyboard, and taps reach the caller through a no-ripple click modifier
 * and a trailing arrow button. Both paths run through one state check. The state decides the text,
 * border, label and icon colours, and an error message shows only when the state is error and the
 * message is not empty.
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
import androidx.compose.material.Surface
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.ui.values.colors.LocalThemeColors
import com.evdaren.core.ui.values.dimension.LocalDimensions
import com.evdaren.core.ui.values.fontstyles.pwfontstyle.PwTextStyle
import com.evdaren.core.ui.values.shape.pwshapes.PwShapes
import com.evdaren.core.ui.widgets.pwtext.PWCText
import com.evdaren.core.ui.widgets.utils.noRippleClickable

@Composable
fun PwInputDropDown(
    modifier: Modifier = Modifier,
    label: String? = null,
    text: String,
    widthFraction: Float = 1f,
    state: InputState = InputState.ACTIVE_STATE,
    errorText: String = String.EMPTY,
    maxLines: Int = Int.MAX_VALUE,
    onDropdownClicked: (Unit) -> Unit,
    colors: TextFieldColors? = null,
) {
    // Clicks are ignored while the field is read-only or disabled
    val onTextFieldClick = {
        if (state != InputState.READ_ONLY_STATE && state != InputState.DISABLE_STATE) {
            onDropdownClicked(Unit)
        }
    }
    // Stacks the field above the optional error label, aligned to the start edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        val colorScheme = LocalThemeColors.current
        val dimens = LocalDimensions.current
        val textStyle = PwTextStyle.bodyRegMedium
        val focusedTextColor = colorScheme.textPaletteColors.heading_AAA
        val disabledTextColor = colorScheme.pwStrokeColor.strokeLight
        val readOnlyTextColor = colorScheme.greyPaletteColors.grey_600
        val whiteColor = colorScheme.greyPaletteColors.white
        val strokeExtraLightColor = colorScheme.pwStrokeColor.strokeExtraLight
        val strokeMediumColor = colorScheme.pwStrokeColor.strokeMedium
        val defaultStrokeColor = colorScheme.pwStrokeColor.strokeMedium
        val errorStrokeColor = colorScheme.errorColors.error_500
        val disableStrokeColor = colorScheme.pwStrokeColor.strokeLight

        // ERROR_STATE with an empty errorText falls back to the medium stroke, so an error border
        // always comes with a visible message.
        val borderStroke = when (state) {
            InputState.DISABLE_STATE, InputState.READ_ONLY_STATE -> disableStrokeColor
            InputState.ERROR_STATE -> {
               if(errorText.isNotEmpty()) errorStrokeColor
               else defaultStrokeColor
            }
            InputState.ACTIVE_STATE -> defaultStrokeColor
            else -> defaultStrokeColor
        }
        // Active and error states share the heading colour; only disabled and read-only states dim
        // the text.
        val textColor = when(state){
            InputState.DISABLE_STATE -> disabledTextColor
            InputState.READ_ONLY_STATE -> readOnlyTextColor
            else -> {focusedTextColor}
        }

        // Material draws a disabled field with its disabled slots, so the state-based textColor
        // and borderStroke go into disabledTextColor and disabledBorderColor. Passing colors
        // replaces all of this, and the state then no longer changes the text or border colour.
        val inputDropDownColors = colors ?:
            TextFieldDefaults.outlinedTextFieldColors(
                textColor = focusedTextColor,
                disabledTextColor =  textColor,
                backgroundColor = whiteColor,
                cursorColor = strokeExtraLightColor,
                focusedBorderColor = strokeMediumColor,
                unfocusedBorderColor = strokeMediumColor,
                disabledBorderColor = borderStroke,
                errorBorderColor = errorStrokeColor,
            )

        val shape = PwShapes.inputBoxShape
        // onValueChange does nothing, so the shown value changes only when the caller passes a new
        // text. Disabling the field lets the outer click modifier get the taps instead of the text
        // input.
        OutlinedTextField(
            value = text,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth(widthFraction)
                .defaultMinSize(minHeight = dimens.dp40)
                .noRippleClickable { onTextFieldClick.invoke()},
            enabled = false,
            readOnly = false,
            textStyle = textStyle,
            label = { if(label!=null) { PWCText(text = label, color = if(state == InputState.DISABLE_STATE) disableStrokeColor
            else colorScheme.textPaletteColors.body_text_2_AAA, style = PwTextStyle.bodyRegMedium,
                align = TextAlign.Center, maxLines = 1, overflow = TextOverflow.Ellipsis) } },
            trailingIcon = { IconButton(
                onClick = { onTextFieldClick.invoke() },
                modifier = Modifier.padding(end = dimens.dp6)
            ) {
                // An empty contentDescription gives accessibility services no label for the arrow.
                // Only DISABLE_STATE dims it; read-only keeps it black even though taps are
                // ignored.
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "",
                    tint = if(state == InputState.DISABLE_STATE) disableStrokeColor else colorScheme.greyPaletteColors.black
            )
            }},
            isError = state == InputState.ERROR_STATE && errorText.isNotEmpty(),
            maxLines = maxLines,
            shape = shape,
            colors = inputDropDownColors
        )

        // Uses the same condition as isError, so the red border and the message always appear
        // together.
        if(state == InputState.ERROR_STATE && errorText.isNotEmpty()) {
            ErrorIconLabel(text = errorText)
        }
    }
}

/**
 * Preview shows only a heading text and an empty full-width surface.
 */
@Preview(showBackground = true)
@Composable
fun PreviewDropdownFields() {
    Text("DropDown")
    Surface(modifier = Modifier.fillMaxWidth(), content = {
    },)
}
