/*
 * Generic envelope wrapping an API payload with its status and error details.
 */
package com.fendavo.core.arch.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Missing JSON fields decode to defaults: code -1, success false, data null.
 */
@Serializable
data class CjrApiResponse<T>(
    val code : Int = -1,
    val message : String = "",
    val error : CjrApiErrorResponse? = null,
    val success : Boolean = false,
    val data: T? = null
)
