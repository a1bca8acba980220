/*
 * Renders the account deletion reason dialog with no-op callbacks, so any typed text and clear
 * clicks are discarded.
 */
package app.compose

import androidx.compose.runtime.Composable

internal object ItemPreviewContent {
    @Composable
    fun renderPreview() {
        AccountDeletionReasonDialog(
            setExtraReason = ::ignoreText,
            clearSelectedReason = ::ignoreClick
        )
    }

    private fun ignoreText(text: String) = Unit

    private fun ignoreClick() = Unit
}
