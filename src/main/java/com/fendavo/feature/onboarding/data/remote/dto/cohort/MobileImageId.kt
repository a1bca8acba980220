/*
 * Holds a serializable image reference whose id comes from the JSON key "_id". Every field is
 * required and non-null.
 */
package com.fendavo.feature.onboarding.data.remote.dto.cohort

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileImageId(
    val baseUrl: String,
    @SerialName("_id")
    val id: String,
    val key: String,
    val name: String
)
