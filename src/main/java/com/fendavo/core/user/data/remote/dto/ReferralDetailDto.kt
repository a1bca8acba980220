/*
 * Serializable wrapper that nests a Referral object under the referral key.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ReferralDetailDto(
    val referral: Referral
)
