/*
 * Tells a screen to show either no error or a full-screen error with two texts.
 */
package com.fendavo.core.arch.presentation

sealed class UiError {
    object NoUiError : UiError()
    data class FullScreenError(
        val message: String,
        val subMessage: String
    ) : UiError()
}
