/*
 * Describes a cohort decoded from JSON, pairing the required filters, id and name with an optional
 * banner, batch settings, icon and preview video.
 */
package com.fendavo.core.user.data.remote.dto

import com.fendavo.feature.onboarding.data.remote.dto.cohort.AlakhAIBanner
import com.fendavo.feature.onboarding.data.remote.dto.cohort.Filters
import com.fendavo.feature.onboarding.data.remote.dto.cohort.PowerBatchConfigDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id comes from the "_id" key, and with default Json settings only the fields that have
 * defaults may be left out of the payload.
 */
@Serializable
data class CohortDto(
    val alakhAIBanner: AlakhAIBanner? = null,
    val filters: Filters,
    val icon: String?,
    @SerialName("_id") val id: String,
    val name: String,
    val powerBatchConfig: PowerBatchConfigDto? = null,
    val previewVideoId: PreviewVideoId?
)
