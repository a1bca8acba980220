/*
 * Shows four PwTextArea samples in a padded column, one per state. The active, error and read-only
 * areas share one remembered string, so an edit in any one of them shows in all three. The disable
 * area is fixed empty with a no-op handler.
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

// Shows the text area in each input state.
internal val pwTextAreaStatesContent: (@Composable () -> Unit) = {
	Column(modifier = Modifier.padding(start = LocalDimensions.current.dp12, end = LocalDimensions.current.dp12, top = LocalDimensions.current.dp20), verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp20), horizontalAlignment = Alignment.Start) {
	var textState by remember { mutableStateOf(String.EMPTY) }
	// Declared with val and never reassigned, so the error sample always stays in ERROR_STATE.
	val stateStatus by remember { mutableStateOf(InputState.ERROR_STATE) }
	// This is the only sample with maxChar 50 and no state argument; the other three pass 100.
	PwTextArea( label = "Active State", text = textState, maxChar = 50, onValueChange = { textState = it } )
	PwTextArea( label = "Error State", text = textState, state = stateStatus, errorText = "Please Enter A Valid Response", maxChar = 100, onValueChange = { textState = it } )
	PwTextArea( label = "Read only state", text = textState, state = InputState.READ_ONLY_STATE, errorText = "Please Enter A Valid Response", maxChar = 100, onValueChange = { textState = it } )
	PwTextArea( label = "Disable State", text = "", state = InputState.DISABLE_STATE, errorText = "Please Enter A Valid Response", maxChar = 100, onValueChange = {} )
	}
}
