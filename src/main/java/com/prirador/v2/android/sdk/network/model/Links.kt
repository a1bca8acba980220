/*
 * Holds the optional privacy policy and tnc link strings that General refers to.
 */
package com.prirador.v2.android.sdk.network.model

data class Links(
    val privacyPolicy: String?,
    val tnc: String?
)
