/*
 * Holds one required string read from the JSON key "photoUrl".
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageData(
	@Json(name = "photoUrl") val photoUrl: String
)
