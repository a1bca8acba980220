/*
 * Holds a competition list reply: a status code, a message and a list of CompetitionDetail
 * entries, all non-null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionResponse(
	@Json(name = "statusCode") val statusCode: String,
	@Json(name = "message") val message: String,
	@Json(name = "data") val data: List<CompetitionDetail>
)
