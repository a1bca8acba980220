/*
 * Decoded response body: a required list of Data entries, an integer status and a success flag.
 */
package com.fendavo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllPurchasedBatchesResponse(
    @Json(name = "data") val data: List<Data>,
    @Json(name = "status") val status: Int,
    @Json(name = "success") val success: Boolean
)
