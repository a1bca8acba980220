/*
 * Carries input background and border colour values, both nullable.
 */
package com.prirador.v2.android.sdk.network.model

data class PrimaryInput(
    val background: String?,
    val borderColor: String?,
)
