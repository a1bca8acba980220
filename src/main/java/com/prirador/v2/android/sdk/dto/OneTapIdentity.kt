/*
 * Immutable value with a required identity and uiId, plus an optional name and logo.
 */
package com.prirador.v2.android.sdk.dto

data class OneTapIdentity(
    val name: String?,
    val identity: String,
    val uiId: String,
    val logo: String?
)
