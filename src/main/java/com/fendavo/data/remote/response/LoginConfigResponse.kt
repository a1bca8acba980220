/*
 * Holds a login-config reply: status code and message strings, plus the LoginServices payload
 * under "data".
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginConfigResponse(
	@Json(name = "statusCode")
	val statusCode: String,
	@Json(name = "message")
	val message: String,
	@Json(name = "data")
	val data: LoginServices
)
