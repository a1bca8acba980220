/*
 * Carries one nullable heading color string, which may be absent.
 */
package com.prirador.v2.android.sdk.network.model

data class Heading(
    val color: String?
)
