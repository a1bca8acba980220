/*
 * Carries a single optional color string for the body.
 */
package com.prirador.v2.android.sdk.network.model

data class Body(
    val color: String?
)
