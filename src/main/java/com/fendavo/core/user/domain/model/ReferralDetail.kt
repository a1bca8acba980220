/*
 * Carries a referral URL as a kotlinx-serializable value.
 */
package com.fendavo.core.user.domain.model

import kotlinx.serialization.Serializable

/**
 * The default value lets decoding succeed when the URL field is absent.
 */
@Serializable
data class ReferralDetail(
    val referralUrl: String = "",
)
