/*
 * Wraps a payload of type T under "data", together with the string fields "statusCode" and
 * "message".
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse<T>(
    @Json(name = "statusCode")
    val statusCode: String,

    @Json(name = "message")
    val message: String,

    @Json(name = "data")
    val data: T
)
