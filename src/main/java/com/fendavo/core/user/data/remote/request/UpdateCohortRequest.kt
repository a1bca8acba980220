package com.fendavo.core.user.data.remote.request

import kotlinx.serialization.Serializable

/**
 * Request body for updating the user's cohort.
 *
 * @property cohortId The cohort ID
 */
@Serializable
data class UpdateCohortRequest(
    val cohortId: String,
)
