package com.prirador.v2.android.sdk.network.model

/**
 * Answer of GET v2/state: the merchant state that later paths carry.
 */
internal data class StateApiResponse(
    val state: String?
)
