package com.fendavo.data.remote.request

import qu.e_2
import qu.g_2

/**
 * Both fields are required; the adapter rejects a missing or null value.
 */
@g_2(generateAdapter = true)
data class PwRefreshTokenRequest(
    @e_2(name = "client_id") val clientId: String,
    @e_2(name = "refresh_token") val refreshToken: String
)
