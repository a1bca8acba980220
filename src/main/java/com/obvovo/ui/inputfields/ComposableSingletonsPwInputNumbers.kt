/*
 * Shows four PwInputNumbers fields, one per input state, in a padded column with a fixed "IN +91"
 * code and a number keyboard. Three of them read and write one remembered string, so text typed
 * into one appears in all three. The disable field shows an empty string and ignores edits. Code
 * selection and trailing icons are left empty.
 */
package com.obvovo.ui.inputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositionLocalContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.obvovo.ui.theme.LocalDimensions

// Shows the number input in each input state; input longer than 10 characters is ignored.
internal val pwInputNumbersStatesContent: (@Composable () -> Unit) = {
	Column(modifier = Modifier.padding(start = LocalDimensions.current.dp12, end = LocalDimensions.current.dp12, top = LocalDimensions.current.dp20), verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp20), horizontalAlignment = Alignment.Start) {
	// Held with remember, so the digits survive recomposition; it starts empty and is shared by
	// the active, read-only and error fields.
	var number by remember { mutableStateOf("") }
	val compositionLocalContext = currentCompositionLocalContext
	// The length test runs on the raw input before non-digits are removed. For example, "12a" (3
	// characters) becomes "12", while an 11-character paste such as "98765-43210" is dropped whole
	// and number keeps its old value.
	PwInputNumbers(label = "Active State", text = number, state = InputState.ACTIVE_STATE, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), countryCode = "IN +91", onSelectCode = {}, onValueChange = { newtext ->
	if (newtext.length <= 10) number = newtext.filter { it.isDigit() } }, trailingIcon = {})
	PwInputNumbers(label = "Disable State", text = "", state = InputState.DISABLE_STATE, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), countryCode = "IN +91", onSelectCode = {}, onValueChange = {}, trailingIcon = {})
	PwInputNumbers(label = "Read Only State", text = number, state = InputState.READ_ONLY_STATE, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), countryCode = "IN +91", onSelectCode = {}, onValueChange = { newtext ->
	if (newtext.length <= 10) number = newtext.filter { it.isDigit() } }, trailingIcon = {})
	PwInputNumbers(label = "Error State", text = number, state = InputState.ERROR_STATE, errorMessage = "Please Enter A Valid Response", keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), countryCode = "IN +91", onSelectCode = {}, onValueChange = { newtext ->
	if (newtext.length <= 10) number = newtext.filter { it.isDigit() } }, trailingIcon = {})
	}
}
