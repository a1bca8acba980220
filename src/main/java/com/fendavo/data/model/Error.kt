/*
 * Error payload with a message and a numeric status, both required when ErrorJsonAdapter reads
 * JSON.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class Error(

	@Json(name = "message")
	val message: String,

	@Json(name = "status")
	val status: Int,
)
