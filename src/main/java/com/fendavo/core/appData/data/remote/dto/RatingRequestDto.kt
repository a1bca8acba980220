/*
 * Carries the fields sent as the body of the app rating request.
 */
package com.fendavo.core.appData.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RatingRequestDto(
    val rating: Int,
    val deviceId: String,
    val message: String,
    val userId: String,
    val platform: String
)
