/*
 * Serializable payload holding a phone number, a separate country code and an organization ID.
 */
package com.fendavo.core.user.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class GetOtpForAccountDeleteRequest(
    val phone: String,
    val countryCode: String,
    val organizationId: String
)
