package com.fendavo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One purchased batch of AllPurchasedBatchesResponse; every field is required.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "batch") val batch: Batch,
    @Json(name = "isBlocked") val isBlocked: Boolean,
    @Json(name = "isPaid") val isPaid: Boolean
)
