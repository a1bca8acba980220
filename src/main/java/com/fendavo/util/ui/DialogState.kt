/*
 * The dialog states: confirm before exit, open a given link, or dismiss.
 */
package com.fendavo.util.ui

sealed class DialogState {
    data object ExitAfterConfirmation : DialogState()
    data class OpenLink(val link: String) : DialogState()
    data object Dismiss : DialogState()
}
