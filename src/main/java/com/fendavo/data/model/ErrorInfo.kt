/*
 * Wraps an Error together with the errorFrom string and a success flag, and ErrorInfoJsonAdapter
 * requires all three keys.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class ErrorInfo(

	@Json(name = "error")
	val error: Error,

	@Json(name = "errorFrom")
	val errorFrom: String,

	@Json(name = "success")
	val success: Boolean,
)
