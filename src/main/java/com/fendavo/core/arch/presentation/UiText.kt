/*
 * Wraps user-facing text so both composables and suspend code can read it; the single variant,
 * DynamicString, returns its stored string.
 */
package com.fendavo.core.arch.presentation

import androidx.compose.runtime.Composable

sealed class UiText {

    data class DynamicString(val value: String) : UiText()

    @Composable
    fun asStringComposable(): String {
        return when (this) {
            is DynamicString -> value
        }
    }

    suspend fun asString(): String {
        return when (this) {
            is DynamicString -> value
        }
    }
}
