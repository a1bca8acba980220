/*
 * Serializable response envelope pairing a status code and message with a PrivateProfileData
 * payload; every field is required when decoding.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PrivateProfileDto(
    val statusCode: String,
    val message: String,
    val data: PrivateProfileData
)
