/*
 * Lays out four PwInputDropDown samples in a padded, evenly spaced column, one each for the
 * active, read-only, error and disable states, so the states can be compared side by side. Nothing
 * here holds state: each sample has fixed text, and its click handler does nothing.
 */
package com.obvovo.ui.inputfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentCompositionLocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obvovo.ui.theme.LocalDimensions

// Shows the drop down in each input state.
internal val pwInputDropDownStatesContent: (@Composable () -> Unit) = {
	Column(modifier = Modifier.padding(start = LocalDimensions.current.dp12, end = LocalDimensions.current.dp12, top = LocalDimensions.current.dp20), verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.dp20), horizontalAlignment = Alignment.Start) {
	val compositionLocalContext = currentCompositionLocalContext
	// Every sample gets the same label and error message, and only the text and inputState differ,
	// so any visual difference between rows comes from the state alone.
	PwInputDropDown(label = "Label", text = "Active State", inputState = InputState.ACTIVE_STATE, errorMessage = "hi i am a error", onDropdownClicked = {})
	PwInputDropDown(label = "Label", text = "Read Only State", inputState = InputState.READ_ONLY_STATE, errorMessage = "hi i am a error", onDropdownClicked = {})
	PwInputDropDown(label = "Label", text = "Error State", inputState = InputState.ERROR_STATE, errorMessage = "hi i am a error", onDropdownClicked = {})
	PwInputDropDown(label = "Label", text = "Disable State", inputState = InputState.DISABLE_STATE, errorMessage = "hi i am a error", onDropdownClicked = {})
	}
}
