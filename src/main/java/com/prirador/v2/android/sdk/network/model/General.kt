/*
 * Groups the brand name, logo, language and legal links; every field may be absent.
 */
package com.prirador.v2.android.sdk.network.model

data class General(
    val brandLogo: String?,
    val brandName: String?,
    val language: String?,
    val links: Links?
)
