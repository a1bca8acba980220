/*
 * Holds three nullable strings for input background, border and text.
 */
package com.prirador.v2.android.sdk.network.model

data class Input(
    val background: String?,
    val border: String?,
    val text: String?
)
