/*
 * Serializable response envelope with a success flag, optional typed data, message, raw JSON
 * error, status code and mutable paging info.
 */
package com.evdaren.core.network.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class ApiResponse<out T>(
    val success: Boolean,
    val data: T? = null,
    val message: String? = null,
    val error: JsonElement? = null,
    var paginate: PagingResponse? = null,
    val statusCode: Int?

)
