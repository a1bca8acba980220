/*
 * Serializes a refresh token and client id under snake_case JSON names; both are required.
 */
package com.evdaren.core.network.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenPayload(
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("client_id") val clientId: String,
)
