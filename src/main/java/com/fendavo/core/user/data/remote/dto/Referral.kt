/*
 * Serializable holder for one referral URL string, which is required and non-null.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class Referral(
    val referralUrl: String
)
