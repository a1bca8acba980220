/*
 * Wraps Material 3's AlertDialog with fixed "Confirm" and "Dismiss" text buttons around a
 * caller-supplied title and body text. Confirm calls onConfirmation. The Dismiss button and any
 * outside dismiss request both call onDismissRequest.
 */
package com.evdaren.core.ui.widgets

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun PreviewAlertDialog() {

}

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    icon: ImageVector?,
    extra: String? = null
) {
    // The confirmButton and dismissButton slots make this resolve to Material 3's dialog, not to
    // this wrapper. Neither button hides the dialog itself, so the caller has to stop composing
    // it.
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = {
                    onConfirmation()
                }
            ) {
                Text("Confirm")
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onDismissRequest()
                }
            ) {
                Text("Dismiss")
            }
        },
        title = {
            Text(text = dialogTitle)
        },
        text = {
            Text(text = dialogText)
        },
    )
}
