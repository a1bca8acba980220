/*
 * Serializable follower and following counts; the connection and self flags are null when absent.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfileNetworkData(
    val followers: Long,
    val followings: Long,
    val connection: Boolean? = null,
    val self: Boolean? = null
)
