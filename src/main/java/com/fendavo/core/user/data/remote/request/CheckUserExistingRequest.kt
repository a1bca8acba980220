/*
 * Serializable payload that pairs an organization ID with a username for remote requests.
 */
package com.fendavo.core.user.data.remote.request

import kotlinx.serialization.Serializable

@Serializable
data class CheckUserExistingRequest(
    val organizationId: String,
    val username: String,
)
