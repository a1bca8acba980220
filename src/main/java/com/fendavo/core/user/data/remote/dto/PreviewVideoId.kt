/*
 * Serializable pair of strings, baseUrl and key, where either one may be null.
 */
package com.fendavo.core.user.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PreviewVideoId(
    val baseUrl: String?,
    val key: String?,
)
