/*
 * Pairs two required strings, category and title, taken from JSON keys of the same names.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeSectionsData(
	@Json(name = "category") val category: String,
	@Json(name = "title") val title: String
)
