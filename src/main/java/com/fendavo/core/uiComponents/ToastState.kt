/*
 * Keeps the toast's message in Compose state: show sets it, waits, then clears it, which
 * recomposes any Toast reading it.
 */
package com.fendavo.core.uiComponents

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.delay

class ToastState {
    private val messageState = mutableStateOf<String?>(null)
    val message: String?
        get() = messageState.value

    /**
     * Suspends for the whole duration. Overlapping calls each clear the message when their own
     * delay ends.
     */
    suspend fun show(message: String?, durationMillis: Long) {
        setMessage(message)
        delay(durationMillis)
        setMessage(null)
    }

    private fun setMessage(s: String?) {
        messageState.value = s
    }
}
