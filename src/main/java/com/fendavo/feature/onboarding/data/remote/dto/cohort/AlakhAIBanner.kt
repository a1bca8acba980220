/*
 * Serializable banner record: its id is read from the "_id" JSON key, and a missing image becomes
 * null.
 */
package com.fendavo.feature.onboarding.data.remote.dto.cohort

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlakhAIBanner(
    @SerialName("_id")
    val id: String,
    val mobileImageId: MobileImageId? = null
)
