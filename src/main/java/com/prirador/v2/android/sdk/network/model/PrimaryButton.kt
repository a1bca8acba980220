/*
 * Carries button styling values as a data class, with every field nullable.
 */
package com.prirador.v2.android.sdk.network.model

data class PrimaryButton(
    val background: String?,
    val borderColor: String?,
    val borderRadius: Int?,
    val color: String?,
)
