package com.evdaren.core.ui.widgets.pwchatbox

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.evdaren.core.extensions.EMPTY
import com.evdaren.core.ui.values.dimension.localDimensions

@Preview
@Composable
private fun PwInputCommentPreview() {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(localDimensions.current.dp20)
    ) {
        // The text is held in the preview itself, so typing and submitting can be tried, and each
        // run starts from an empty string.
        val comment = remember { mutableStateOf(String.EMPTY) }

        Spacer(
            modifier = Modifier.weight(1f)
        )

        // onSubmit resets the text to empty, so the field clears after every submit.
        PwInputComment(
            text = comment.value,
            placeholder = "Add A Comment Here.",
            isDisabled = false,
            onValueChanged = {
                comment.value = it
            },
            onSendComment = {
                comment.value = String.EMPTY
            }
        )
    }
}
