/*
 * Groups three nullable strings, background, border and text; each may be null.
 */
package com.prirador.v2.android.sdk.network.model

internal data class Cta(
    val background: String?,
    val border: String?,
    val text: String?
)
