/*
 * Wraps a login reply: status code and message strings, with the LoginData payload under "data".
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResponse(
	@Json(name = "statusCode")
	val statusCode: String,
	@Json(name = "message")
	val message: String,
	@Json(name = "data")
	val data: LoginData
)
