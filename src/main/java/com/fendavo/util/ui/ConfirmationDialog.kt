/*
 * There are two overloads of one confirmation dialog. The second adapts plain confirm and cancel
 * callbacks onto the first, which draws nothing while the state is Dismiss.
 */
package com.fendavo.util.ui

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/** Shown while dialogState is not Dismiss; Yes calls onActionClick with that state, No dismisses. */
@Composable
fun ConfirmationDialog(
    title: String,
    body: String,
    onActionClick: (DialogState) -> Unit,
    onDismissRequest: () -> Unit,
    dialogState: DialogState
) {
    // Returning before AlertDialog is composed means that setting the state to Dismiss removes the
    // dialog.
    if (dialogState == DialogState.Dismiss) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = { onActionClick(dialogState) }) { Text("Yes") } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text("No") } },
        title = { Text(title) },
        text = { Text(body) }
    )
}

@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
    dialogState: DialogState
) {
    // The state given to onActionClick is dropped. onClickCancel serves both No and a dismissal
    // from outside the dialog.
    ConfirmationDialog(title = title, body = message, onActionClick = { onClickConfirm() }, onDismissRequest = onClickCancel, dialogState = dialogState)
}
