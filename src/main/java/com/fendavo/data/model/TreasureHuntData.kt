/*
 * Holds a title and an image URL string, both required, with a Moshi-generated adapter.
 */
package com.fendavo.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TreasureHuntData(
    @Json(name = "title")
    val title:String,
    @Json(name = "imgUrl")
    val imgUrl:String,
)
