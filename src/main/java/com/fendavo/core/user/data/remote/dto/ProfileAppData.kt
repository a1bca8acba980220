/*
 * Serializable holder of three Long counters, each required because none has a default.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfileAppData(
    val likes: Long,
    val views: Long,
    val count: Long
)
