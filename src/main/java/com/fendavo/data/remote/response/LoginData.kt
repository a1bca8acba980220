/*
 * Holds a login payload: the user, tokens read from the "tokens" key, optional onboarding details
 * and a mode string.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.model.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginData(
	@Json(name = "user")
	val user: User,
	@Json(name = "tokens")
	val token: Token,
	@Json(name = "onboarding")
	val onboarding: Onboarding?,
	@Json(name = "mode")
	val mode: String
)
