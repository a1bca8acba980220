/*
 * Shows four PwInputField samples, one per input state, at width 1f in a padded column. The
 * active, error and read-only fields read and write one remembered string, so text typed in one
 * appears in all three. The disable field is always empty and drops edits.
 */
package com.obvovo.ui.inputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obvovo.ui.theme.LocalDimensions
import com.obvovo.ui.widget.EMPTY

// Shows the input field in each input state.
internal val pwTextFieldsStatesContent: (@Composable () -> Unit) = {
	Column(modifier = Modifier.padding(start = LocalDimensions.current.dp12, end = LocalDimensions.current.dp12, top = LocalDimensions.current.dp20), verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp20), horizontalAlignment = Alignment.Start) {
	// Starts as String.EMPTY and is kept across recompositions by remember.
	var textState by remember { mutableStateOf(String.EMPTY) }
	// Only this field passes isFocus = true; the others leave it at its default.
	PwInputField( label = "Active State", text = textState, width = 1f, isFocus = true, inputState = InputState.ACTIVE_STATE, onValueChange = { newText -> textState = newText } )
	// Passes String.EMPTY instead of textState, so the shared text never shows here.
	PwInputField( label = "Disable State", text = String.EMPTY, width = 1f, inputState = InputState.DISABLE_STATE, onValueChange = {} )
	// Only this field passes an errorMessage; the others leave it out.
	PwInputField( label = "Error State", text = textState, width = 1f, inputState = InputState.ERROR_STATE, errorMessage = "Please enter a value", onValueChange = { newText -> textState = newText } )
	PwInputField( label = "Read only state", text = textState, width = 1f, inputState = InputState.READ_ONLY_STATE, onValueChange = { newText -> textState = newText } )
	}
}
