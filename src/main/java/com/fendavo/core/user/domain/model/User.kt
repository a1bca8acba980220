/*
 * Holds a user's profile and last-selected cohort and batch as an immutable serializable value;
 * every property has a default, so decoding tolerates missing fields.
 */
package com.fendavo.core.user.domain.model

import kotlinx.serialization.Serializable

/**
 * Only the two last-selected IDs are nullable, so a missing selection shows as null rather than an
 * empty string.
 */
@Serializable
data class User(
    val name: String = "",
    val cohortId: String = "",
    val lastSelectedCohortId: String? = null,
    val lastSelectedBatchId: String? = null,
    val cjrId: String = "",
    val pwId: String = "",
    val grade: String = "",
    val mobileNumber: String = "",
    val cohortName: String = "",
    val countryCode: String = "",
    val countryGroup: String = "",
    val isRatingSubmitted: Boolean = false,
    val time: String = "",
    val imageUrl: String = ""
)
