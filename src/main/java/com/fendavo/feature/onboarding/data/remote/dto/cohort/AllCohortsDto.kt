/*
 * Wraps a cohort list response, decoding the "data" array into CohortDto items and keeping the
 * status code as a string.
 */
package com.fendavo.feature.onboarding.data.remote.dto.cohort

import com.fendavo.core.user.data.remote.dto.CohortDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AllCohortsDto(
    @SerialName("data")
    val cohortData: List<CohortDto>,
    @SerialName("statusCode")
    val statusCode: String
)
