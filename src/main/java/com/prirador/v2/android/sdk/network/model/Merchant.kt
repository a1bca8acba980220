package com.prirador.v2.android.sdk.network.model

/**
 * config, loginURI and priradorId are all nullable, so each must be checked before use.
 */
internal data class Merchant(
    val config: Config?,
    val loginURI: String?,
    val priradorId: String?
)
