/*
 * Serializable response pairing a success flag with a GetPwUserSelfProfile payload under the data
 * key.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PwUserSelfProfileDto(
    val success: Boolean,
    val data: GetPwUserSelfProfile
)
