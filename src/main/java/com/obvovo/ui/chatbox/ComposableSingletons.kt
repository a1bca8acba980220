/*
 * Holds a sample of PwInputComment inside a vertically scrolling column whose children are spaced
 * by the theme's dp20 dimension. The typed text lives in remembered local state, so the sample
 * behaves as a controlled field.
 */
package com.obvovo.ui.chatbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.obvovo.ui.theme.LocalDimensions
import com.obvovo.ui.widget.EMPTY

// Sample PwInputComment in a scrolling column, backed by a local comment state
internal val pwInputCommentSample: @Composable () -> Unit = {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(space = LocalDimensions.current.dp20),
    ) {
        // remember keeps the typed text across recompositions; without it, each recomposition
        // would reset the field to String.EMPTY.
        var comment by remember { mutableStateOf(value = String.EMPTY) }
        // Placed before the input, so any spare height the Column hands out goes above it.
        Spacer(modifier = Modifier.weight(1f))
        // onValueChanged stores each edit in comment and onSendComment clears it back to String.EMPTY.
        PwInputComment(
            text = comment,
            placeholder = "Add A Comment Here.",
            isDisabled = false,
            onSendComment = { comment = String.EMPTY },
            onValueChanged = {
                comment = it
            })
    }
}
